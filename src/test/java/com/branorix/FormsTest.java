/*
 * Covers the new task and new event forms end to end. Each test opens the Day tab in English,
 * clicks an add button, follows the started form, fills text fields, pickers and spinners, then
 * saves or cancels and counts matching TAREA or EVENTOS rows. Saving and cancelling both leave by
 * starting BranorixActivity, which the tests check through the next started intent.
 */
package com.branorix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The new task and new event forms, opened from the Day tab's buttons. */
public class FormsTest extends AppTest {

    /**
     * Builds fresh tabs on each call, so a second form in the same test opens from its own Day
     * tab.
     */
    private <T extends Activity> T openFromDay(int button, Class<T> form) {
        click(embedded(tabs("IDIOMA", "EN"), "day"), button);
        return follow(form);
    }

    /**
     * Confirms the time dialog the button opens, as AppTest.pickDate does for dates; hour is on
     * the 24-hour clock.
     */
    private static void pickTime(Activity screen, int button, int hour, int minute) {
        click(screen, button);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Selects a spinner row by its nombre, so the name must be one the spinner's cursor offers.
     */
    private static void choose(Activity screen, int spinner, String name) {
        Spinner s = screen.findViewById(spinner);
        s.setSelection(names(s).indexOf(name));
    }

    @Test
    public void newTaskStoresWhatWasTypedAndPicked() {
        NewTaskActivity form = openFromDay(R.id.botonAnyadirTarea, NewTaskActivity.class);
        type(form, R.id.inputnombretarea, "Essay");
        type(form, R.id.inputdesctarea, "Chapter 2");
        pickDate(form, R.id.pickDate, 2027, 3, 1);
        pickTime(form, R.id.pickTime, 9, 5);
        // The displays pad day, month, hour and minute to two digits: the first of March shows as
        // 01-03-2027 and 9:05 as 09:05.
        assertEquals("01-03-2027", text(form, R.id.DateDisplay));
        assertEquals("09:05", text(form, R.id.TimeDisplay));
        choose(form, R.id.spinnertipotarea, "Homework");
        choose(form, R.id.spinnerasignaturatarea, "Without subject");
        click(form, R.id.guardartarea);

        // Homework is stored as tipoTareaID 12 and Without subject as asignaturaID 2, the ids
        // AppTest.task also uses, and a new task starts with finish=0; desc is quoted because it
        // is an SQL keyword.
        assertEquals(1, count("TAREA", "nombre='Essay' AND \"desc\"='Chapter 2' AND fecha='01-03-2027'"
                + " AND hora='09:05' AND finish=0 AND tipoTareaID=12 AND asignaturaID=2"));
        assertEquals(form.getString(R.string.TareaInsertada), ShadowToast.getTextOfLatestToast());
        started(BranorixActivity.class);

        // A second form left with the back button stores nothing, so the count stays at one.
        NewTaskActivity second = openFromDay(R.id.botonAnyadirTarea, NewTaskActivity.class);
        type(second, R.id.inputnombretarea, "Not saved");
        click(second, R.id.volvertarea);
        started(BranorixActivity.class);
        assertEquals(1, count("TAREA", null));
    }

    @Test
    public void newEventRepeatsWeeklyInsideAValidRange() {
        NewEventActivity form = openFromDay(R.id.botonAnyadirEvento, NewEventActivity.class);
        type(form, R.id.inputnombretarea2, "Lab");
        // The event form takes three dates: the event's own day, then the start and the end of the
        // range it repeats in.
        pickDate(form, R.id.pickDate2, 2027, 3, 1);
        pickDate(form, R.id.pickDate22, 2027, 3, 1);
        pickDate(form, R.id.pickDate222, 2027, 3, 22);
        pickTime(form, R.id.pickTime2, 16, 0);
        choose(form, R.id.spinnertipotarea2, "Practices");
        click(form, R.id.guardartarea2);

        // From the 1st to the 22nd in seven-day steps gives four rows, on the 1st, 8th, 15th and
        // 22nd, each carrying the whole range and Practices stored as tipoEventoID 13.
        for (String day : new String[] {"01-03-2027", "08-03-2027", "15-03-2027", "22-03-2027"})
            assertEquals(day, 1, count("EVENTOS", "fecha=? AND nombre='Lab' AND hora='16:00' AND tipoEventoID=13"
                    + " AND asignaturaID=2 AND fechaDesde='01-03-2027' AND fechaFin='22-03-2027'", day));
        assertEquals(4, count("EVENTOS", null));
        assertEquals(form.getString(R.string.EventoInsertado), ShadowToast.getTextOfLatestToast());
        started(BranorixActivity.class);
    }

    @Test
    public void newEventRepeatsWeeklyAcrossAMonthEnd() {
        NewEventActivity form = openFromDay(R.id.botonAnyadirEvento, NewEventActivity.class);
        type(form, R.id.inputnombretarea2, "Lab");
        // The 25th plus seven days crosses into the next month on the 1st, then the 8th and 15th,
        // so four rows again on the same weekday.
        pickDate(form, R.id.pickDate2, 2027, 3, 25);
        pickDate(form, R.id.pickDate22, 2027, 3, 25);
        pickDate(form, R.id.pickDate222, 2027, 4, 15);
        click(form, R.id.guardartarea2);
        for (String day : new String[] {"25-03-2027", "01-04-2027", "08-04-2027", "15-04-2027"})
            assertEquals(day, 1, count("EVENTOS", "fecha=? AND fechaDesde='25-03-2027' AND fechaFin='15-04-2027'", day));
        assertEquals(4, count("EVENTOS", null));
    }

    @Test
    public void newTaskIsStoredWithoutASubjectWhenItsLanguageHasNone() {
        // With every subject of language 2 removed the subject spinner is empty, and the task is
        // saved with asignaturaID null.
        db().delete("ASIGNATURAS", "idiomaID=2", null);
        NewTaskActivity form = openFromDay(R.id.botonAnyadirTarea, NewTaskActivity.class);
        type(form, R.id.inputnombretarea, "Essay");
        click(form, R.id.guardartarea);
        assertEquals(1, count("TAREA", "nombre='Essay' AND asignaturaID IS NULL"));
        started(BranorixActivity.class);
    }

    @Test
    public void newEventOutsideAValidRangeIsStoredOnce() {
        NewEventActivity form = openFromDay(R.id.botonAnyadirEvento, NewEventActivity.class);
        type(form, R.id.inputnombretarea2, "Trip");
        // Here the range starts on the 5th while the event's day is the 10th; one row is stored,
        // with both range bounds set to the event's own day.
        pickDate(form, R.id.pickDate2, 2027, 3, 10);
        pickDate(form, R.id.pickDate22, 2027, 3, 5);
        pickDate(form, R.id.pickDate222, 2027, 3, 20);
        click(form, R.id.guardartarea2);
        assertEquals(1, count("EVENTOS", "fecha='10-03-2027' AND fechaDesde='10-03-2027' AND fechaFin='10-03-2027'"));
        assertEquals(1, count("EVENTOS", null));

        NewEventActivity second = openFromDay(R.id.botonAnyadirEvento, NewEventActivity.class);
        // Cancelling an untouched event form adds no row.
        click(second, R.id.volvertarea2);
        started(BranorixActivity.class);
        assertEquals(1, count("EVENTOS", null));
    }
}
