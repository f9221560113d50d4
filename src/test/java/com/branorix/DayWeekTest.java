/*
 * Drives the Day and Week tabs through the helpers of AppTest. Each test seeds TAREA or EVENTOS
 * rows keyed by dd-MM-yyyy dates relative to today, starts BranorixActivity in English, fetches
 * the embedded day or week activity by its id, and reads list rows by their nombre column. Clicks
 * and taps idle the main looper, so work the screens post has run before the asserts. A row tap
 * embeds a detail screen under day_tasks or week_tasks, and leaving it embeds a list again, which
 * the tests fetch anew under its id rather than reuse the old reference.
 */
package com.branorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The Day and Week tabs, and the task and event detail screens that they embed. */
public class DayWeekTest extends AppTest {

    /**
     * Collects the nombre of each row in the list's adapter, in adapter order; an empty adapter
     * gives an empty list.
     */
    private static List<String> listed(Activity screen, int list) {
        return names((ListView) screen.findViewById(list));
    }

    /**
     * Builds the expected weekday label for today plus the offset from the screen's own resources,
     * so the text follows the locale the screen runs in.
     */
    private static String weekday(Activity screen, int daysFromToday) {
        int[] names = {R.string.Domingo, R.string.Lunes, R.string.Martes, R.string.Miercoles,
                R.string.Jueves, R.string.Viernes, R.string.Sabado};
        Calendar c = new GregorianCalendar();
        c.add(Calendar.DATE, daysFromToday);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and the array starts at Domingo, so
        // subtracting one indexes it: a Wednesday gives 4, index 3, Miercoles.
        return screen.getString(names[c.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * The Day tab opens on today and lists only today's task, neither tomorrow's task nor today's
     * event; buttonmajor and buttonminor move the shown day by one and refresh both the date key
     * and the weekday label.
     */
    @Test
    public void dayTabListsTheShownDaysTasksAndSwitchesToEvents() {
        task("Essay", date(0), 0);
        task("Lab report", date(1), 0);
        event("Exam", date(0));
        DayBranorixActivity day = embedded(tabs("IDIOMA", "EN"), "day");
        assertEquals(List.of("Essay"), listed(day, R.id.ListView01));
        assertEquals(weekday(day, 0), text(day, R.id.FechaActual));

        click(day, R.id.buttonmajor);
        assertEquals(date(1), text(day, R.id.diaActual));
        assertEquals(weekday(day, 1), text(day, R.id.FechaActual));
        assertEquals(List.of("Lab report"), listed(day, R.id.ListView01));
        click(day, R.id.buttonminor);
        assertEquals(date(0), text(day, R.id.diaActual));
        assertEquals(List.of("Essay"), listed(day, R.id.ListView01));

        // The events button does not filter in place: it starts a new BranorixActivity with
        // esTarea "0", whose Day tab lists the event and shows the Eventos heading.
        click(day, R.id.buttoevent);
        BranorixActivity events = follow(BranorixActivity.class);
        assertEquals("0", events.getIntent().getStringExtra("esTarea"));
        DayBranorixActivity eventDay = embedded(events, "day");
        assertEquals(List.of("Exam"), listed(eventDay, R.id.ListView01));
        assertEquals(eventDay.getString(R.string.Eventos), text(eventDay, R.id.bbbb));
    }

    @Test
    public void checkboxAllMarksEveryTaskOfTheShownDay() {
        task("Essay", date(0), 0);
        task("Reading", date(0), 0);
        long other = task("Lab report", date(1), 0);
        // A controller is kept here instead of using tabs() so the host can be taken through its
        // lifecycle at the end.
        ActivityController<BranorixActivity> tabs = Robolectric.buildActivity(BranorixActivity.class,
                new Intent(app, BranorixActivity.class).putExtra("IDIOMA", "EN")).setup();
        DayBranorixActivity day = embedded(tabs.get(), "day");
        CheckBox all = day.findViewById(R.id.checkboxAll);
        // Checking the box writes finish=1 to every task of the shown day and unchecking writes
        // finish=0; tomorrow's task keeps finish=0 throughout.
        all.setChecked(true);
        assertEquals(2, count("TAREA", "fecha=? AND finish=1", date(0)));
        all.setChecked(false);
        assertEquals(2, count("TAREA", "fecha=? AND finish=0", date(0)));
        all.setChecked(true);
        assertEquals(1, count("TAREA", "_id=? AND finish=0", String.valueOf(other)));

        // After pause, stop and resume the day list still holds both of today's tasks, Essay
        // before Reading.
        tabs.pause().stop().restart().start().resume();
        assertEquals(List.of("Essay", "Reading"), listed(day, R.id.ListView01));
    }

    @Test
    public void dayMenuAddsTasksAndEventsAndExits() {
        BranorixActivity host = tabs("IDIOMA", "EN");
        DayBranorixActivity day = embedded(host, "day");
        // Menu items 1 and 2 each request a form, checked in order through the next started
        // intent; item 3 finishes the host tabs, not only the embedded day screen.
        shadowOf((Activity) day).clickMenuItem(1);
        started(NewTaskActivity.class);
        shadowOf((Activity) day).clickMenuItem(2);
        started(NewEventActivity.class);
        shadowOf((Activity) day).clickMenuItem(3);
        assertTrue(host.isFinishing());
    }

    @Test
    public void weekTabListsEightDaysAndStepsByWeeks() {
        // Seeds nine tasks, one on each day from today through today plus 8; the day extra "0"
        // opens the tabs on the Week tab.
        for (int d = 0; d <= 8; d++) task("Task " + d, date(d), 0);
        event("Exam", date(3));
        BranorixActivity host = tabs("IDIOMA", "EN", "day", "0");
        WeekBranorixActivity week = embedded(host, "week");
        List<String> shown = listed(week, R.id.ListView012);
        // The first week spans today through today plus 7, so eight tasks show, Task 8 is left out
        // and the event is not in the task list.
        assertEquals(8, shown.size());
        assertTrue(shown.contains("Task 7") && !shown.contains("Task 8"));

        // Stepping forward moves both bounds by seven days, to date(7) and date(14), and the list
        // holds Task 7 and Task 8, so both bounds are inclusive.
        click(week, R.id.buttonmajor2);
        assertEquals(date(7), text(week, R.id.diaActual2));
        assertEquals(date(14), text(week, R.id.diaActual22));
        assertEquals(List.of("Task 7", "Task 8"), listed(week, R.id.ListView012));
        click(week, R.id.buttonminor2);
        assertEquals(date(0), text(week, R.id.diaActual2));
        assertEquals(date(7), text(week, R.id.diaActual22));

        // The week's events button restarts the tabs with the Week tab current, and that week list
        // shows only the event.
        click(week, R.id.buttoevent2);
        BranorixActivity events = follow(BranorixActivity.class);
        assertEquals(1, events.getTabHost().getCurrentTab());
        assertEquals(List.of("Exam"), listed(embedded(events, "week"), R.id.ListView012));
    }

    @Test
    public void taskDetailFromTheDayListShowsMarksAndDeletes() {
        long id = task("Essay", date(0), 0);
        DayBranorixActivity day = embedded(tabs("IDIOMA", "EN"), "day");
        // Tapping the first row embeds TaskActivity in the day group under day_tasks; its fields
        // come from the row AppTest.task stored, type 12 shown as Homework and subject 2 as
        // Without subject.
        tapRow(day.findViewById(R.id.ListView01), 0);
        TaskActivity detail = embedded(day, "day_tasks");
        assertEquals("Essay", text(detail, R.id.textonombretarea));
        assertEquals("Essay notes", text(detail, R.id.textodesctarea));
        assertEquals(date(0), text(detail, R.id.textofechatarea));
        assertEquals("09:30", text(detail, R.id.textohorainiciotarea));
        assertEquals("Homework", text(detail, R.id.textotipotarea));
        assertEquals("Without subject", text(detail, R.id.textoasignaturatarea));

        CheckBox finished = detail.findViewById(R.id.list_checkbox);
        // Checking the box stores finish=1 for this task at once, and the box stays checked.
        finished.setChecked(true);
        assertEquals(1, count("TAREA", "_id=? AND finish=1", String.valueOf(id)));
        assertTrue(finished.isChecked());

        // Deleting removes the only row and embeds the day list again under task, now empty.
        click(detail, R.id.botonborrardetarea);
        assertEquals(0, count("TAREA", null));
        DayBranorixActivity back = embedded(day, "task");
        assertEquals(List.of(), listed(back, R.id.ListView01));
    }

    @Test
    public void taskDetailGoesBackToTheListItCameFrom() {
        // The task is stored already finished, so the detail's box must open checked.
        task("Essay", date(0), 1);
        BranorixActivity host = tabs("IDIOMA", "EN");
        DayBranorixActivity day = embedded(host, "day");
        tapRow(day.findViewById(R.id.ListView01), 0);
        TaskActivity fromDay = embedded(day, "day_tasks");
        assertTrue(((CheckBox) fromDay.findViewById(R.id.list_checkbox)).isChecked());
        // Going back from the day's detail embeds the day list under task; on the Week tab the
        // detail sits under week_tasks and the week list returns under task.
        click(fromDay, R.id.botonvolverdetarea);
        assertEquals(List.of("Essay"), listed(embedded(day, "task"), R.id.ListView01));

        host.getTabHost().setCurrentTab(1);
        WeekBranorixActivity week = embedded(host, "week");
        tapRow(week.findViewById(R.id.ListView012), 0);
        click(embedded(week, "week_tasks"), R.id.botonvolverdetarea);
        WeekBranorixActivity weekAgain = embedded(week, "task");
        assertEquals(List.of("Essay"), listed(weekAgain, R.id.ListView012));
    }

    @Test
    public void eventDetailShowsGoesBackAndDeletes() {
        event("Exam", date(0));
        // With esTarea "0" the day list holds events, so a tap opens EventActivity under
        // day_tasks; fechaDesde and fechaFin both show the one date AppTest.event stored, and type
        // 9 shows as Examination.
        BranorixActivity host = tabs("IDIOMA", "EN", "esTarea", "0");
        DayBranorixActivity day = embedded(host, "day");
        tapRow(day.findViewById(R.id.ListView01), 0);
        EventActivity detail = embedded(day, "day_tasks");
        assertEquals("Exam", text(detail, R.id.textonombreevento));
        assertEquals("Exam notes", text(detail, R.id.textodescevento));
        assertEquals(date(0), text(detail, R.id.textofechaevento));
        assertEquals("09:30", text(detail, R.id.textohorainicioevento));
        assertEquals(date(0), text(detail, R.id.textodesdeevento));
        assertEquals(date(0), text(detail, R.id.textohastaevento));
        assertEquals("Examination", text(detail, R.id.textotipoevento));
        assertEquals("Without subject", text(detail, R.id.textoasignaturaevento));
        // Going back from an event detail embeds the list under event rather than task.
        click(detail, R.id.botonvolverdeevento);
        assertEquals(List.of("Exam"), listed(embedded(day, "event"), R.id.ListView01));

        host.getTabHost().setCurrentTab(1);
        WeekBranorixActivity week = embedded(host, "week");
        // Deleting the event from the Week tab empties EVENTOS and returns to an empty week list
        // under event.
        tapRow(week.findViewById(R.id.ListView012), 0);
        click(embedded(week, "week_tasks"), R.id.botonborrardeevento);
        assertEquals(0, count("EVENTOS", null));
        assertEquals(List.of(), listed(embedded(week, "event"), R.id.ListView012));
    }

    @Test
    public void deletingAnEventFromTheDayListReturnsToTheDaysEvents() {
        event("Exam", date(0));
        event("Trip", date(0));
        DayBranorixActivity day = embedded(tabs("IDIOMA", "EN", "esTarea", "0"), "day");
        // Deleting from the Day tab's detail returns under day_tasks instead of event, and the
        // list there still shows the day's other event.
        tapRow(day.findViewById(R.id.ListView01), 0);
        click(embedded(day, "day_tasks"), R.id.botonborrardeevento);
        DayBranorixActivity back = embedded(day, "day_tasks");
        assertEquals(List.of("Trip"), listed(back, R.id.ListView01));
    }
}
