package com.cydavia.syger_mobile.models

/**
 * The visit kinds of the visits menu; the server's menu ids are these ordinals.
 */
enum class VisitType {
    NORMAL, FREQUENT, HOUSE_WORKER, FOOD_DELIVERY, PEDESTRIAN, ACCESS_LOG
}
