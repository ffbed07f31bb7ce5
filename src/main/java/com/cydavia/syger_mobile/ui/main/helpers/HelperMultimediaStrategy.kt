/*
 * Declares an empty helper class with no fields, methods or behavior.
 */
package com.cydavia.syger_mobile.ui.main.helpers

class HelperMultimediaStrategy {

}
