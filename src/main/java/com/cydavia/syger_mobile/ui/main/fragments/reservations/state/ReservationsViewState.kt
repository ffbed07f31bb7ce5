package com.cydavia.syger_mobile.ui.main.fragments.reservations.state

/** What getReservations yields: it carries only a message, no data. */
class ReservationsViewState
