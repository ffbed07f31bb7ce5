/*
 * Checks the surveys list and two survey screens against the stub server. An open survey refuses a
 * vote with no option selected, then records one after confirmation. A closed survey shows its
 * result and its options read-only.
 */
package com.cydavia.syger_mobile.messages

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SurveysTest : MessagesAreaTest() {

    @Test
    fun surveysList() {
        open(R.id.nav_surveysFragment)
        waitText("Horario del gimnasio")
        assertTrue(texts().containsAll(listOf("Color de la fachada", "EN PROCESO", "FINALIZADA")))
    }

    @Test
    fun voteNeedsAnOptionThenCounts() {
        open(R.id.nav_surveysFragment)
        clickText("Horario del gimnasio")
        waitText("7:00 a 23:00")
        // With no option chosen, the send button only shows a toast.
        click(R.id.button_sendSurveyResponse)
        waitToast("Seleccione una opción")
        clickText("7:00 a 23:00")
        type(R.id.textInputEditText_surveyComment, "Mejor hasta tarde")
        click(R.id.button_sendSurveyResponse)
        // The vote is sent only once its confirmation dialog is accepted.
        accept("Una vez votado no podrá cambiar su voto, ¿Votar?")
        view<View>(R.id.cardView_surveyVoted)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_sendSurveyResponse).visibility)
        // single() fails unless exactly one vote was stored, which also shows that the refused
        // attempt stored nothing.
        val vote = server.state().surveys[0].votes.single()
        assertEquals(listOf(1, 2, "Mejor hasta tarde"), listOf(vote.userId, vote.option, vote.comment))
    }

    @Test
    fun closedSurveyShowsItsResult() {
        open(R.id.nav_surveysFragment)
        clickText("Color de la fachada")
        waitUntil("result") { activity.findViewById<TextView>(R.id.textView__finalResult).text.toString() == "Beige" }
        view<View>(R.id.cardView_surveyStatus)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_sendSurveyResponse).visibility)
        val options = view<RecyclerView>(R.id.recyclerView_surveyOptions)
        // The child count is waited for because the option rows are laid out after the adapter
        // fills.
        waitUntil("options") { options.childCount == 3 }
        // Each option row is itself a RadioButton. Gris is checked and disabled even though the
        // reported result is Beige, so the checked option is not the result.
        val gris = (0 until 3).map { options.getChildAt(it) as RadioButton }.single { it.text == "Gris" }
        assertTrue(gris.isChecked)
        assertFalse(gris.isEnabled)
    }
}
