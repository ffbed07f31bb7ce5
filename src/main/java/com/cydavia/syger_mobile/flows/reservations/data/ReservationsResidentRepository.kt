package com.cydavia.syger_mobile.flows.reservations.data

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.flows.reservations.data.models.ConfirmReservationResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.DeleteReservationResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.DetailSpaceResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.MyReservationsResponse
import com.cydavia.syger_mobile.util.applySchedulers

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * Repository to get the reservations data.
 *
 * @param sygerMainService is the service to fecth the data from the Api.
 */
class ReservationsResidentRepository @Inject constructor(private val sygerMainService: SygerMainService) {

    /**
     * Get the spaces available for reservation
     *
     * @param username the string that represents the username
     * @param password the string that represents the password
     *
     * @return a single response with reservations spaces
     */
    fun getSpacesReservations(username: String, password: String): Single<ReservationsSpacesResponse> {
        // Every method here passes the credentials through unchanged, appends a fixed constant,
        // and returns the Single after applySchedulers. Nothing is subscribed here; the request
        // runs only when a caller subscribes.
        return sygerMainService.getSpacesReservations(username, password, ESPACIOS).applySchedulers()
    }

    /**
     * Get the reservations of the user
     *
     * @param username the string that represents the username
     * @param password the string that represents the password
     *
     * @return a Single wtih my reservations list response
     */
    fun getMyReservations(username: String, password: String): Single<MyReservationsResponse> {
        return sygerMainService.getMyReservations(username, password, RESERVACIONES).applySchedulers()
    }

    /**
     * Gets the detail of spaces
     *
     * @param username the string that represents the username
     * @param password the string that represents the password of te user
     * @param fecha the string that represents the available date space
     * @param id the int that represents the id of space
     *
     * @return a single wiht detail space data
     */
    fun getDetailSpaces(username: String, password: String, fecha: String, id: Int): Single<DetailSpaceResponse> {
        // fecha is forwarded as given. No date format is checked or converted here.
        return sygerMainService.getDetailSpaces(username, password, fecha, id, DETALLE).applySchedulers()
    }

    /**
     * Method to send the web service the confirmation of reservation
     *
     * @param username the username of the logged user
     * @param password the password of the logged user
     * @param img the MultipartBody.Part about comprobante of payment
     * @param fecha the String about the reservation date
     * @param id the int about id of space
     * @param hora the String about the reserved hours
     * @param obs the String about description or details like obervations
     * @param fechaPago the String about the payment date
     *
     * @return the Single about response confirmation of reservation for sygerMainService
     */
    fun confirmReservation(
        username: String,
        password: String,
        fecha: String,
        hora: String,
        id: Int,
        img: MultipartBody.Part?,
        obs: String,
        fechaPago: String
    ): Single<ConfirmReservationResponse> {
        // The service takes id after hora, unlike this method's own parameter order, so these
        // positional arguments must follow the service signature. A null img is forwarded as is.
        return sygerMainService.confirmReservation(
            username, password, fecha,
            hora, id, img,
            obs, fechaPago, RESERVAR
        ).applySchedulers()
    }

    /**
     * Calls to service to remove the reservation
     *
     * @param username the string that represents the username
     * @param password the string that represents the password of te user
     * @param fecha the string that represents the reservation date to remove
     * @param id the int that represents the id reservation
     *
     * @return a Single with delete reservation response data
     */
    fun deleteReservations(username: String, password: String, fecha: String, id: Int): Single<DeleteReservationResponse> {
        // fecha and id are passed through unchanged, with ELIMINAR as the trailing constant.
        return sygerMainService.deleteReservation(username, password, fecha, id, ELIMINAR).applySchedulers()
    }

    /**
     * Each constant is the final argument of exactly one service call in this class. Changing a
     * value changes what the service receives for that call.
     */
    private companion object {

        @Deprecated("")
        const val RESERVACIONES = "reservaciones"

        @Deprecated("")
        const val ESPACIOS = "espacios"

        @Deprecated("")
        const val DETALLE = "detalle_espacio"

        @Deprecated("")
        const val ELIMINAR = "eliminar"

        @Deprecated("")
        const val RESERVAR = "reservar"
    }
}
