/*
 * Checks how a language choice flows through the app: a flag on SelectLanguageActivity starts the
 * tabs with a code in the IDIOMA extra, the tabs take their strings and locale from that code, and
 * Settings can restart them with another code. Other tests read the seeded database directly,
 * checking that each of ten languages has its IDIOMA row, one subject, eight event types and two
 * task types, and that Settings and the new task form list only the current language's subjects.
 */
package com.branorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Choosing a language, the main tabs in it, and the language's rows in the database. */
public class LanguageTest extends AppTest {

    /**
     * Reads a tab's visible label from the framework title view inside its indicator.
     */
    private static String tabLabel(BranorixActivity host, int tab) {
        TabWidget tabs = host.getTabHost().getTabWidget();
        return ((TextView) tabs.getChildTabViewAt(tab).findViewById(android.R.id.title)).getText().toString();
    }

    @Test
    public void eachFlagToastsInItsLanguageAndOpensTheTabsWithItsCode() {
        int[] flags = {R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03, R.id.ImageButton04,
                R.id.ImageButton05, R.id.ImageButton06, R.id.ImageButton07, R.id.ImageButton08,
                R.id.ImageButton09, R.id.ImageButton10};
        String[] codes = {"ES", "EN", "DE", "FR", "CH", "RU", "IT", "FI", "PT", "JP"};
        String[] words = {"Español", "English", "Deutsch", "Français", "中国", "Русский", "italiano",
                "suomi", "Portugues", "日本語"};
        for (int i = 0; i < flags.length; i++) {
            // A new launcher is built for each flag, since each click finishes the one it was on.
            Activity launcher = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
            click(launcher, flags[i]);
            TextView message = (TextView) ShadowToast.getLatestToast().getView();
            // The check is containment of the language's own name, not equality with the whole
            // toast text.
            assertTrue(message.getText().toString(), message.getText().toString().contains(words[i]));
            // Flags pair with codes and words by position, so ImageButton05 must start the tabs
            // with CH and toast 中国.
            assertEquals(codes[i], started(BranorixActivity.class).getStringExtra("IDIOMA"));
            assertTrue(launcher.isFinishing());
        }
    }

    @Test
    public void tabsTakeTheChosenLanguage() {
        BranorixActivity german = tabs("IDIOMA", "DE");
        assertEquals("Tag", tabLabel(german, 0));
        assertEquals("Woche", tabLabel(german, 1));
        assertEquals("Einstellungen", tabLabel(german, 2));
        // The code DE switches the configuration locale to de, and the embedded Day tab's heading
        // follows it.
        assertEquals("de", german.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Aufgaben", text(embedded(german, "day"), R.id.bbbb));

        BranorixActivity japanese = tabs("IDIOMA", "JP");
        // JP gives Japanese labels on the Day and Settings tabs.
        assertEquals("日", tabLabel(japanese, 0));
        assertEquals("設定", tabLabel(japanese, 2));
    }

    @Test
    public void withoutALanguageCodeTheTabsKeepTheDeviceLanguage() {
        // With no extras the labels come from the app's default resources, read here through the
        // application context.
        BranorixActivity host = tabs();
        assertEquals(app.getString(R.string.Dia), tabLabel(host, 0));
        assertEquals(app.getString(R.string.Semana), tabLabel(host, 1));

        // esTarea "0" with day "0" still opens the Week tab, and with no IDIOMA the labels stay in
        // the device language.
        BranorixActivity weekEvents = tabs("esTarea", "0", "day", "0");
        assertEquals(1, weekEvents.getTabHost().getCurrentTab());
        assertEquals(app.getString(R.string.Dia), tabLabel(weekEvents, 0));
    }

    @Test
    public void theDayExtraPicksTheTab() {
        // The day extra is a string: "0" opens the Week tab at index 1, "1" the Day tab at index
        // 0.
        assertEquals(1, tabs("IDIOMA", "ES", "day", "0").getTabHost().getCurrentTab());
        assertEquals(0, tabs("IDIOMA", "ES", "day", "1").getTabHost().getCurrentTab());
    }

    @Test
    public void settingsChangesTheLanguage() {
        BranorixActivity host = tabs("IDIOMA", "DE");
        host.getTabHost().setCurrentTab(2);
        SettingsBranorixActivity settings = embedded(host, "settings");
        Spinner languages = settings.findViewById(R.id.spinnerCambiarIdioma);
        // The language spinner is chosen by the nombre column; accepting restarts the tabs with
        // EN.
        languages.setSelection(names(languages).indexOf("English"));
        click(settings, R.id.AceptarS);
        assertEquals("EN", started(BranorixActivity.class).getStringExtra("IDIOMA"));
    }

    @Test
    public void settingsListsTheSubjectsOfTheCurrentLanguageOnly() {
        BranorixActivity host = tabs("IDIOMA", "JP");
        host.getTabHost().setCurrentTab(2);
        Spinner subjects = embedded(host, "settings").findViewById(R.id.spinnertextosubjects);
        // Japanese has only its one seeded subject, so Settings offers that row and none from
        // other languages.
        assertEquals(List.of("件名なし"), names(subjects));
    }

    @Test
    public void aFreshDatabaseHoldsTheTenLanguagesAndTheirRows() {
        // These are the spellings stored in IDIOMA, which differ in places from the toast words of
        // the flag test, such as Française and Suomen.
        String[] languages = {"Español", "English", "Deutsch", "Française", "中国", "русский", "Italiano",
                "Suomen", "Português", "日本"};
        for (int id = 1; id <= 10; id++) {
            String idioma = String.valueOf(id);
            assertEquals(1, count("IDIOMA", "_id=? AND nombre=?", idioma, languages[id - 1]));
            assertEquals(1, count("ASIGNATURAS", "idiomaID=?", idioma));
            assertEquals(8, count("TIPO_EVENTO", "idiomaID=?", idioma));
            assertEquals(2, count("TIPO_TAREA", "idiomaID=?", idioma));
            // Event type ids run in blocks of eight per language in order: language n holds ids
            // 8(n-1)+1 to 8n with codigo 1 to 8 inside, so language 10 holds ids 73 to 80.
            for (int codigo = 1; codigo <= 8; codigo++)
                assertEquals(1, count("TIPO_EVENTO", "idiomaID=? AND codigo=? AND _id=?", idioma,
                        String.valueOf(codigo), String.valueOf(8 * (id - 1) + codigo)));
        }
        assertEquals(10, count("IDIOMA", null));
    }

    @Test
    public void aSubjectSavedInJapaneseJoinsTheJapaneseList() {
        BranorixActivity host = tabs("IDIOMA", "JP");
        host.getTabHost().setCurrentTab(2);
        // Menu item 1 of Settings requests SubjectActivity; the saved subject takes idiomaID 10,
        // the id of 日本 in IDIOMA.
        shadowOf((Activity) embedded(host, "settings")).clickMenuItem(1);
        SubjectActivity subject = follow(SubjectActivity.class);
        ((EditText) subject.findViewById(R.id.textosubject)).setText("物理");
        click(subject, R.id.GuardarS);
        assertEquals(1, count("ASIGNATURAS", "nombre='物理' AND idiomaID=10"));
    }

    @Test
    public void afterJapaneseTheNewTaskFormListsTheJapaneseSubject() {
        // The new task form follows the language of the tabs that opened it, so it lists only the
        // Japanese subject.
        DayBranorixActivity day = embedded(tabs("IDIOMA", "JP"), "day");
        click(day, R.id.botonAnyadirTarea);
        NewTaskActivity form = follow(NewTaskActivity.class);
        assertEquals(List.of("件名なし"), names(form.findViewById(R.id.spinnerasignaturatarea)));
    }
}
