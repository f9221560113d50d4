/*
 * Drives the search, Settings menu, add-subject and help screens through real activities, using
 * AppTest helpers to seed tasks, click views, follow started intents and count database rows. Each
 * test starts from the tab host or the Settings tab and checks both the screens reached and what
 * was stored.
 */
package com.branorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import java.util.List;

/** Search, the Settings menu, adding a subject and the help screen. */
public class ScreensTest extends AppTest {

    /**
     * Builds a fresh row view from the adapter, with no recycled view, so the checkbox reflects
     * the adapter's data rather than any row on screen.
     */
    private static boolean rowChecked(ListView list, int position) {
        return ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.list_checkbox)).isChecked();
    }

    @Test
    public void searchListsTheTasksWhoseNameHoldsTheText() {
        // The third argument of 1 is what the test later expects as a checked box in the first
        // result row; the other two tasks pass 0.
        task("Essay draft", date(0), 1);
        task("Final essay", date(4), 0);
        task("Lab report", date(0), 0);
        click(embedded(tabs("IDIOMA", "EN"), "day"), R.id.botonBuscarTarea);
        SearchTaskActivity search = follow(SearchTaskActivity.class);
        EditText box = search.findViewById(R.id.textosearch);
        ListView results = search.findViewById(R.id.ListViewS);

        // "ssay" occurs inside both essay names but not in "Lab report", so two rows are expected,
        // in this order.
        box.setText("ssay");
        click(search, R.id.SearchB);
        assertEquals(List.of("Essay draft", "Final essay"), names(results));
        assertTrue(rowChecked(results, 0));
        assertFalse(rowChecked(results, 1));

        // An empty query is still expected to list only the same two names, so "Lab report" stays
        // out.
        box.setText("");
        click(search, R.id.SearchB);
        assertEquals(List.of("Essay draft", "Final essay"), names(results));

        // Menu.FIRST returns to the tabs and finishes the search screen.
        shadowOf(search).clickMenuItem(Menu.FIRST);
        started(BranorixActivity.class);
        assertTrue(search.isFinishing());
    }

    @Test
    public void settingsMenuOpensAddSubjectAndHelp() {
        SettingsBranorixActivity settings = settingsTab();
        shadowOf(settings).clickMenuItem(1);
        started(SubjectActivity.class);
        shadowOf(settings).clickMenuItem(2);
        started(HelpActivity.class);
    }

    @Test
    public void aSavedSubjectJoinsItsLanguagesSpinners() {
        shadowOf(settingsTab()).clickMenuItem(1);
        SubjectActivity subject = follow(SubjectActivity.class);
        ((EditText) subject.findViewById(R.id.textosubject)).setText("Physics");
        click(subject, R.id.GuardarS);
        // Exactly one row with this name and idiomaID=2 must exist after saving.
        assertEquals(1, count("ASIGNATURAS", "nombre='Physics' AND idiomaID=2"));
        started(BranorixActivity.class);

        // "Without subject" stays first and the new subject follows it.
        assertEquals(List.of("Without subject", "Physics"), names((Spinner) settingsTab().findViewById(R.id.spinnertextosubjects)));
        click(embedded(tabs("IDIOMA", "EN"), "day"), R.id.botonAnyadirTarea);
        assertTrue(names((Spinner) follow(NewTaskActivity.class).findViewById(R.id.spinnerasignaturatarea)).contains("Physics"));
    }

    @Test
    public void leavingAddSubjectStoresNothing() {
        shadowOf(settingsTab()).clickMenuItem(1);
        SubjectActivity subject = follow(SubjectActivity.class);
        ((EditText) subject.findViewById(R.id.textosubject)).setText("Chemistry");
        click(subject, R.id.VolverS);
        started(BranorixActivity.class);
        // Ten subject rows is the expected unchanged total, so "Chemistry" was never inserted.
        assertEquals(10, count("ASIGNATURAS", null));
    }

    @Test
    public void helpGoesBackToTheTabs() {
        shadowOf(settingsTab()).clickMenuItem(2);
        HelpActivity help = follow(HelpActivity.class);
        click(help, R.id.VolverS);
        started(BranorixActivity.class);
        assertTrue(help.isFinishing());
    }
}
