package com.cydavia.syger_mobile.ui.main.fragments.my_payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.BottomSheetLayoutMyPaymentsBinding
import com.cydavia.syger_mobile.models.FormasPago
import com.cydavia.syger_mobile.models.Pago
import com.cydavia.syger_mobile.ui.displayToast
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.printLogD
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

/**
 * Modal bottom sheet layout with the details of a payment passed as argument,
 * the details included are the payment status, payment period, folio and amount, payment method, as well as the option
 * to view the uploaded voucher picture for the payment, the description of the payment and possible observations,
 * and the date the payment was done.
 * **/
class MyPaymentsBottomSheetDialog : BottomSheetDialogFragment() {
	private var _binding: BottomSheetLayoutMyPaymentsBinding? = null
	private lateinit var payment: Pago
	private lateinit var paymentMethodList: Array<FormasPago>
	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
	 */
	private val binding get() = _binding!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Getting the payment object passed as argument
		requireArguments().getParcelable<Pago>(getString(R.string.key_pagos_details))?.let {
			payment = it
		} ?: run {
			displayToast(requireActivity(), "Error al mostrar detalles de pago", "Error")
			findNavController().popBackStack()
			return
		}

		// Every element is cast to FormasPago, so an element of any other type throws
		// ClassCastException.
		requireArguments().getParcelableArray(getString(R.string.key_pagos_formas_pago))
			?.map { it as FormasPago }
			?.toTypedArray()?.let {
				paymentMethodList = it
			} ?: run {
				displayToast(requireActivity(), "Error al mostrar detalles de pago", "Error")
				findNavController().popBackStack()
				return
			}
		printLogD(TAG, "PAGO DETAILS: $payment")
		printLogD(TAG, "FormasPago: $paymentMethodList")
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = BottomSheetLayoutMyPaymentsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (!::payment.isInitialized || !::paymentMethodList.isInitialized) return

		// Setting the color and text to indicate if the payment has been validated, is pending, or had an error in validation
		when (payment.valido) {
			VALIDATION_STATUS_NOT_VALID -> {
				binding.tvPaymentValidDetails.setTextColor(
					ContextCompat.getColor(
						requireActivity(),
						R.color.invalidPayment
					)
				)
				binding.tvPaymentValidDetails.text =
					getString(R.string.pago_pendiente_por_validar)
			}
			VALIDATION_STATUS_VALID -> {
				binding.tvPaymentValidDetails.setTextColor(
					ContextCompat.getColor(
						requireActivity(),
						R.color.validPayment
					)
				)
				binding.tvPaymentValidDetails.text = getString(R.string.pago_validado)
			}
			else -> {
				binding.tvPaymentValidDetails.setTextColor(
					ContextCompat.getColor(
						requireActivity(),
						android.R.color.black
					)
				)
				binding.tvPaymentValidDetails.text = getString(R.string.error_validacion_pago)
			}
		}

		binding.tvPaymentPeriodDetails.text = payment.periodo
		binding.tvPaymentFolioDetails.text = payment.folioPago
		// The amount is shown as it is, with no rounding or grouping.
		binding.tvPaymentAmountDetails.text = "$ ${payment.monto}"

		binding.tvPaymentMethod.text = getPaymentMethod(payment.formaPago, paymentMethodList)

		// Checking if the payment has a voucher uploaded so that the button to view the picture is made visible
		if (payment.foto != "") binding.btnPaymentVoucherDetails.visibility = View.VISIBLE

		binding.tvPaymentDescriptionDetails.text = payment.descripcion

		binding.tvPaymentObservationsDetails.text = payment.observaciones

		if (payment.fechaPago.isNullOrBlank()) {
			binding.tvPaymentDateDetails.text = "Error obteniendo fecha"
		} else {
			// Formatting the date from the payment object to set it in the appropriate textview
			val formattedDate = ToSimpleString.fromStringToStringDate(
				payment.fechaPago,
				SimpleDateFormat("yyyy-MM-dd"),
				SimpleDateFormat("EEEE d 'de' MMMM 'de' yyyy", Locale.forLanguageTag("es-ES"))
			)

			// A null result gets the same message as a blank date.
			if (formattedDate != null) {
				binding.tvPaymentDateDetails.text = formattedDate
			} else {
				binding.tvPaymentDateDetails.text = "Error obteniendo fecha"
			}
		}

		// Setting the click listener for the button to view the voucher photo
		binding.btnPaymentVoucherDetails.setOnClickListener {
			Timber.d("PAYMENT PHOTO: ${payment.foto}")

			val directions =
				MainNavGraphDirections.actionGlobalFullScreenImage(payment.foto)

			val navController =
				Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
			val destination = navController.currentDestination

			// Navigates only while this sheet is the current destination. After the first tap the
			// image screen is current, so repeated taps cannot push it twice.
			if (destination != null && destination.id == R.id.myPaymentsBottomSheetDialog) {
				navController.navigate(directions)
			}


		}

	}

	/**
	 * Gets the form of payment description from the id included in the payment object
	 * @param formaPagoId The payment method id included in the payment object
	 * @param paymentMethodList Array of [FormasPago] objects with all the options of payment method and their ids
	 * @return The description of the payment method in the payment object, or an empty string if none matches
	 * **/
	private fun getPaymentMethod(
		formaPagoId: String?,
		paymentMethodList: Array<FormasPago>
	): String {

		// The first method whose id equals formaPagoId wins. A null id only matches a method with
		// a null id, and an empty list gives "".
		val paymentMethod =
			paymentMethodList.firstOrNull() { paymentMethod -> paymentMethod.id == formaPagoId }

		return paymentMethod?.descripcion
			?: ""

	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
		_binding = null
	}

	companion object {
		private const val VALIDATION_STATUS_VALID = "1"
		private const val VALIDATION_STATUS_NOT_VALID = "0"
		private const val TAG = "MyPaymentsBottomSheet"
	}
}
