package com.branorix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.branorix.database.branorixSQLiteHelper;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Shared steps: rows stored through the app's own helper, the tabs started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    private SQLiteDatabase db;

    /** The screens leave cursors to the garbage collector; their leak reports would drown the output. */
    @Before
    public void quietLeakReports() {
        CloseGuard.setEnabled(false);
    }

    protected SQLiteDatabase db() {
        if (db == null) db = new branorixSQLiteHelper(app, "DByugenda", null, 1).getWritableDatabase();
        return db;
    }

    /** The dd-MM-yyyy key that the screens use, for today plus the given days. */
    protected static String date(int daysFromToday) {
        Calendar c = new GregorianCalendar();
        c.add(Calendar.DATE, daysFromToday);
        return String.format("%02d-%02d-%d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR));
    }

    /** Stores a task of English homework (type 12) in English's default subject (2). */
    protected long task(String name, String fecha, int finish) {
        ContentValues v = row(name, fecha);
        v.put("tipoTareaID", 12);
        v.put("finish", finish);
        return db().insert("TAREA", null, v);
    }

    /** Stores an English exam (event type 9) in English's default subject (2). */
    protected long event(String name, String fecha) {
        ContentValues v = row(name, fecha);
        v.put("tipoEventoID", 9);
        v.put("fechaDesde", fecha);
        v.put("fechaFin", fecha);
        return db().insert("EVENTOS", null, v);
    }

    private static ContentValues row(String name, String fecha) {
        ContentValues v = new ContentValues();
        v.put("nombre", name);
        v.put("desc", name + " notes");
        v.put("fecha", fecha);
        v.put("hora", "09:30");
        v.put("asignaturaID", 2);
        return v;
    }

    protected int count(String table, String where, String... args) {
        Cursor c = db().query(table, null, where, args, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** BranorixActivity started with the given extras, in pairs of name and value. */
    protected BranorixActivity tabs(String... extras) {
        Intent intent = new Intent(app, BranorixActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(BranorixActivity.class, intent).setup().get();
    }

    /** The activity that the tabs, or a day or week group, embed under this id. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T embedded(android.app.ActivityGroup host, String id) {
        return (T) host.getLocalActivityManager().getActivity(id);
    }

    /** Checks that the app asked to start this activity, then starts it as the system would. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = started(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Chooses a date (month 1 to 12) in the date dialog that a button opens, and confirms it. */
    protected static void pickDate(Activity screen, int button, int year, int month, int day) {
        click(screen, button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The Settings tab, after the tabs open in English. */
    protected SettingsBranorixActivity settingsTab() {
        BranorixActivity host = tabs("IDIOMA", "EN");
        host.getTabHost().setCurrentTab(2);
        return embedded(host, "settings");
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The "nombre" of each row that a list or spinner offers. */
    protected static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Cursor c = (Cursor) list.getAdapter().getItem(i);
            names.add(c.getString(c.getColumnIndex("nombre")));
        }
        return names;
    }

    /** Taps a list's row as a user does, through the row's own view. */
    protected static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }
}
