/*
 * Builds and seeds the app's local SQLite database through Android's SQLiteOpenHelper callbacks.
 * The SQL lives in instance string fields: seven CREATE TABLE statements and 120 INSERT
 * statements, which onCreate runs one after another on a fresh database. Every table uses
 * AUTOINCREMENT keys, and the inserts hard-code idiomaID values 1 to 10. Those values only line up
 * if IDIOMA receives its ten rows first and in the listed order. onUpgrade leaves an existing
 * database untouched, so the seed data exists only as written at first creation.
 */
package com.branorix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no state besides the SQL text and opens nothing itself. The callbacks below run only when
 * a caller asks the helper for a database through SQLiteOpenHelper's getReadableDatabase or
 * getWritableDatabase.
 */
public class branorixSQLiteHelper extends SQLiteOpenHelper
{
    /**
     * Each fragment after the first holds one column's type, then the next column's name and a
     * trailing space, so the pieces join into "nombre TEXT, permitirAsign NUMERIC, ..."; a new
     * column must keep that trailing space or two tokens fuse. "(idiomaID)" runs straight into
     * "REFERENCES" with no space, which SQLite accepts because the closing parenthesis already
     * ends the token.
     */
    String sqlCreateTipo_Tarea = "CREATE TABLE TIPO_TAREA (_id INTEGER NOT NULL CONSTRAINT PK_TIPO_TAREA PRIMARY KEY AUTOINCREMENT, "+
            "nombre "+
            "TEXT, permitirAsign "+
            "NUMERIC, codigo "+
            "INTEGER, idiomaID "+
            "INTEGER, "+
            "CONSTRAINT FK_TIPO_TAREA_1 FOREIGN KEY (idiomaID)"+
            "REFERENCES IDIOMA (_id))";

    /**
     * Event types per language: each row pairs a localized nombre with a codigo, and idiomaID
     * points at IDIOMA. The seed data gives every language the same eight codigo values, so within
     * the seeded rows the pair (codigo, idiomaID) picks exactly one row.
     */
    String sqlCreateTipo_Evento = "CREATE TABLE TIPO_EVENTO (_id INTEGER NOT NULL CONSTRAINT PK_TIPO_EVENTO PRIMARY KEY "+
            "AUTOINCREMENT, nombre "+
            "TEXT, codigo "+
            "INTEGER, idiomaID "+
            "INTEGER, "+
            "CONSTRAINT FK_TIPO_EVENTO_1 FOREIGN KEY (idiomaID)"+
            "REFERENCES IDIOMA (_id))";

    /**
     * Events reference both a type and a subject. The four date and time columns have TEXT
     * affinity, so SQLite keeps whatever string is written. The schema checks neither their format
     * nor whether fechaDesde comes before fechaFin, and none of them is NOT NULL.
     */
    String sqlCreateEventos = "CREATE TABLE EVENTOS (_id INTEGER NOT NULL CONSTRAINT PK_EVENTOS PRIMARY KEY AUTOINCREMENT, "+
            "tipoEventoID "+
            "INTEGER, nombre "+
            "TEXT, asignaturaID "+
            "INTEGER, desc "+
            "TEXT, fecha "+
            "TEXT, hora "+
            "TEXT, fechaDesde "+
            "TEXT, fechaFin "+
            "TEXT, "+
            "CONSTRAINT FK_EVENTOS_1 FOREIGN KEY (tipoEventoID)"+
            "REFERENCES TIPO_EVENTO (_id), "+
            "CONSTRAINT FK_EVENTOS_2 FOREIGN KEY (asignaturaID)"+
            "REFERENCES ASIGNATURAS (_id))";

    /**
     * Tasks follow the EVENTOS layout but point at TIPO_TAREA and carry a finish flag instead of a
     * date range. No column except _id is NOT NULL, so a task row may lack a type, a subject or a
     * date.
     */
    String sqlCreateTarea = "CREATE TABLE TAREA (_id INTEGER NOT NULL CONSTRAINT PK_TAREA PRIMARY KEY AUTOINCREMENT, "+
            "tipoTareaID "+
            "INTEGER, nombre "+
            "TEXT, asignaturaID "+
            "INTEGER, desc "+
            "TEXT, fecha "+
            "TEXT, hora "+
            "TEXT, finish "+
            "INTEGER, "+ //0-false es decir, no esta marcado, 1-true
            "CONSTRAINT FK_TAREA_1 FOREIGN KEY (tipoTareaID)"+
            "REFERENCES TIPO_TAREA (_id), "+
            "CONSTRAINT FK_TAREA_2 FOREIGN KEY (asignaturaID)"+
            "REFERENCES ASIGNATURAS (_id))";

    /**
     * Recurrence rows for an event: each row holds a single diaSemana value with one start and one
     * end time for the eventoID it names. Nothing in the schema stops several rows from sharing
     * one eventoID.
     */
    String sqlCreateFrecuenciaEvento = "CREATE TABLE FRECUENCIA_EVENTO (_id INTEGER NOT NULL CONSTRAINT PK_FRECUENCIA_EVENTO "+
            "PRIMARY KEY AUTOINCREMENT, eventoID "+
            "INTEGER, diaSemana "+
            "TEXT, horaIni "+
            "TEXT, horaFin "+
            "TEXT, CONSTRAINT FK_FRECUENCIA_EVENTO_1 FOREIGN KEY (eventoID)"+
            "REFERENCES EVENTOS (_id))";
    /**
     * Subjects are tied to a language through idiomaID. Besides _id, nombre is the only column
     * declared NOT NULL, so an insert without a name fails.
     */
    String sqlCreateAsignaturas = "CREATE TABLE ASIGNATURAS (_id INTEGER NOT NULL CONSTRAINT PK_ASIGNATURAS PRIMARY KEY "+
            "AUTOINCREMENT, nombre "+
            "TEXT NOT NULL, descripcion "+
            "TEXT,idiomaID INTEGER, CONSTRAINT FK_ASIGNATURAS_1 FOREIGN KEY (idiomaID)REFERENCES IDIOMA (_id))";

    /**
     * This is the one table without a foreign key, and every idiomaID column in the other tables
     * points at its _id. Its rows are the first ones inserted, which is what gives them keys 1 to
     * 10.
     */
    String sqlCreateIdioma="CREATE TABLE IDIOMA (_id INTEGER NOT NULL CONSTRAINT PK_IDIOMA PRIMARY KEY AUTOINCREMENT, nombre TEXT NOT NULL)";

    /**
     * The order of these ten statements fixes the language keys. On a fresh table AUTOINCREMENT
     * hands out 1 to the first insert, 2 to the next and so on, giving Español 1, English 2,
     * Deutsch 3, up to 日本 10. Every hard-coded idiomaID below assumes exactly this order, so
     * adding a language in the middle would shift every later key.
     */
    String sqlInsertIdioma = "INSERT INTO IDIOMA (nombre) VALUES ('Español') ";
    String sqlInsertIdiomaIngles = "INSERT INTO IDIOMA (nombre) VALUES ('English') ";
    String sqlInsertIdiomaAleman = "INSERT INTO IDIOMA (nombre) VALUES ('Deutsch') ";
    String sqlInsertIdiomaFrances = "INSERT INTO IDIOMA (nombre) VALUES ('Française') ";
    String sqlInsertIdiomaChino = "INSERT INTO IDIOMA (nombre) VALUES ('中国') ";
    String sqlInsertIdiomaRuso = "INSERT INTO IDIOMA (nombre) VALUES ('русский') ";
    String sqlInsertIdiomaItaliano = "INSERT INTO IDIOMA (nombre) VALUES ('Italiano') ";
    String sqlInsertIdiomaFinlandes = "INSERT INTO IDIOMA (nombre) VALUES ('Suomen') ";
    String sqlInsertIdiomaPortugues = "INSERT INTO IDIOMA (nombre) VALUES ('Português') ";
    String sqlInsertIdiomaJapones = "INSERT INTO IDIOMA (nombre) VALUES ('日本') ";

    //Nombres de la asignatura en sus correspondientes idiomas
    String sqlInsertAsignaturasES = "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Sin asignatura','Asignatura de inicio, cuando no hay asignaturas insertadas', 1) ";
    /**
     * There is one placeholder subject per language, with idiomaID equal to that language's key.
     * Because these rows go in the same order as the languages, each also gets an _id equal to its
     * idiomaID; for example, 'Without subject' gets _id 2 and idiomaID 2. The description is the
     * same Spanish sentence in all ten rows.
     */
    String sqlInsertAsignaturasEN = "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Without subject','Asignatura de inicio, cuando no hay asignaturas insertadas', 2) ";
    String sqlInsertAsignaturasDE= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Kein Titel','Asignatura de inicio, cuando no hay asignaturas insertadas', 3) ";
    String sqlInsertAsignaturasFR= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Aucun sujet','Asignatura de inicio, cuando no hay asignaturas insertadas', 4) ";
    String sqlInsertAsignaturasCH= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('没有主题','Asignatura de inicio, cuando no hay asignaturas insertadas', 5) ";
    String sqlInsertAsignaturasRU= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Без темы','Asignatura de inicio, cuando no hay asignaturas insertadas', 6) ";
    String sqlInsertAsignaturasIT= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Nessun oggetto','Asignatura de inicio, cuando no hay asignaturas insertadas', 7) ";
    String sqlInsertAsignaturasFI= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Ei otsikkoa','Asignatura de inicio, cuando no hay asignaturas insertadas', 8) ";
    String sqlInsertAsignaturasPT= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('Sem assunto','Asignatura de inicio, cuando no hay asignaturas insertadas', 9) ";
    String sqlInsertAsignaturasJP= "INSERT INTO ASIGNATURAS (nombre,descripcion, idiomaID) VALUES ('件名なし','Asignatura de inicio, cuando no hay asignaturas insertadas', 10) ";


    //español
    String sqlInsertTipo_EventoExamenES = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES ('Exámen', 1,1) ";
    /**
     * TIPO_EVENTO gets eight rows per language, in language order, so language n owns _id
     * 8·(n−1)+1 to 8·n. Japanese (n = 10) takes 73 to 80, and 73 is its exam row. Within each
     * language's block, codigo runs 1 to 8 in the same order as the rows.
     */
    String sqlInsertTipo_EventoGeneralES = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES ('General', 2,1) ";
    String sqlInsertTipo_EventoEntregaTrabajoES = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Entrega de trabajo', 3,1) ";
    String sqlInsertTipo_EventoReunionTrabajoES = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Reunión para trabajos de clase', 4,1) ";
    String sqlInsertTipo_EventoPracticasES = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Prácticas', 5,1) ";
    String sqlInsertTipo_EventoClaseExtraES = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Clase particular/extra', 6,1) ";
    String sqlInsertTipo_EventoCenaComidaES = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Comida/Cena', 7,1) ";
    String sqlInsertTipo_EventoEventoFestivoES = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Evento festivo', 8,1) ";

    //Inglés
    String sqlInsertTipo_EventoExamenEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Examination\', 1, 2)";
    /**
     * Quotes written as \' are ordinary apostrophes once Java parses the literal, so these
     * statements reach SQLite in the same form as the unescaped Spanish ones. A nombre that itself
     * contains an apostrophe would need it doubled inside the SQL string.
     */
    String sqlInsertTipo_EventoGeneralEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'General\', 2, 2)";
    String sqlInsertTipo_EventoEntregaTrabajoEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Delivery of course work\', 3, 2)";
    String sqlInsertTipo_EventoReunionTrabajoEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Class workshop\', 4, 2)";
    String sqlInsertTipo_EventoPracticasEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Practices\', 5, 2)";
    String sqlInsertTipo_EventoClaseExtraEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Private class\', 6, 2)";
    String sqlInsertTipo_EventoCenaComidaEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Lunch / Dinner\', 7, 2)";
    String sqlInsertTipo_EventoEventoFestivoEN = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Festive\', 8, 2)";

    //Alemán
    String sqlInsertTipo_EventoExamenDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Test\', 1, 3)";
    String sqlInsertTipo_EventoGeneralDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'General\', 2, 3)";
    String sqlInsertTipo_EventoEntregaTrabajoDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Lieferung der Arbeit\', 3, 3)";
    String sqlInsertTipo_EventoReunionTrabajoDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Meeting für die Klasse Arbeit\', 4, 3)";
    String sqlInsertTipo_EventoPracticasDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Practikum\', 5, 3)";
    String sqlInsertTipo_EventoClaseExtraDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Privatstunde\', 6, 3)";
    String sqlInsertTipo_EventoCenaComidaDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Mittagessen / Abendessen\', 7, 3)";
    String sqlInsertTipo_EventoEventoFestivoDE = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Festlich\', 8, 3)";

    //Frances
    String sqlInsertTipo_EventoExamenFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Examen\', 1, 4)";
    String sqlInsertTipo_EventoGeneralFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Generale\', 2, 4)";
    String sqlInsertTipo_EventoEntregaTrabajoFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Livraison des travaux\', 3, 4)";
    String sqlInsertTipo_EventoReunionTrabajoFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Séance de travail de classe\', 4, 4)";
    String sqlInsertTipo_EventoPracticasFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Pratiques\', 5, 4)";
    String sqlInsertTipo_EventoClaseExtraFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Classe supplémentaire\', 6, 4)";
    String sqlInsertTipo_EventoCenaComidaFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Déjeuner / Dîner\', 7, 4)";
    String sqlInsertTipo_EventoEventoFestivoFR = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Fête\', 8, 4)";

    //Chino
    String sqlInsertTipo_EventoExamenCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'考试\', 1, 5)";
    String sqlInsertTipo_EventoGeneralCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'一般\', 2, 5)";
    String sqlInsertTipo_EventoEntregaTrabajoCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'当然工作的交付\', 3, 5)";
    String sqlInsertTipo_EventoReunionTrabajoCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'类研讨会\', 4, 5)";
    String sqlInsertTipo_EventoPracticasCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'实践\', 5, 5)";
    String sqlInsertTipo_EventoClaseExtraCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'私有类\', 6, 5)";
    String sqlInsertTipo_EventoCenaComidaCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'午餐/晚餐\', 7, 5)";
    String sqlInsertTipo_EventoEventoFestivoCH = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'节日\', 8, 5)";

    //Ruso
    String sqlInsertTipo_EventoExamenRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'тест\', 1, 6)";
    String sqlInsertTipo_EventoGeneralRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'общий\', 2, 6)";
    String sqlInsertTipo_EventoEntregaTrabajoRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Доставка работы\', 3, 6)";
    String sqlInsertTipo_EventoReunionTrabajoRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Совещание по внеклассной работе\', 4, 6)";
    String sqlInsertTipo_EventoPracticasRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'практики\', 5, 6)";
    String sqlInsertTipo_EventoClaseExtraRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Учебник / за дополнительную\', 6, 6)";
    String sqlInsertTipo_EventoCenaComidaRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Обед / ужин\', 7, 6)";
    String sqlInsertTipo_EventoEventoFestivoRU = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'праздничный\', 8, 6)";

    //italiano
    String sqlInsertTipo_EventoExamenIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Prova\', 1, 7)";
    String sqlInsertTipo_EventoGeneralIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Generale\', 2, 7)";
    String sqlInsertTipo_EventoEntregaTrabajoIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Consegna del lavoro\', 3, 7)";
    String sqlInsertTipo_EventoReunionTrabajoIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Incontro per il lavoro di classe\', 4, 7)";
    String sqlInsertTipo_EventoPracticasIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Pratiche\', 5, 7)";
    String sqlInsertTipo_EventoClaseExtraIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Supplementare di Classe\', 6, 7)";
    String sqlInsertTipo_EventoCenaComidaIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Pranzo/Cena\', 7, 7)";
    String sqlInsertTipo_EventoEventoFestivoIT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Festivo\', 8, 7)";

    //Finlandes
    String sqlInsertTipo_EventoExamenFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Testi\', 1, 8)";
    String sqlInsertTipo_EventoGeneralFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Yleinen\', 2, 8)";
    String sqlInsertTipo_EventoEntregaTrabajoFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Toimitus työn\', 3, 8)";
    String sqlInsertTipo_EventoReunionTrabajoFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Kokous-luokan työssä\', 4, 8)";
    String sqlInsertTipo_EventoPracticasFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Käytännöt\', 5, 8)";
    String sqlInsertTipo_EventoClaseExtraFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Luokka +\', 6, 8)";
    String sqlInsertTipo_EventoCenaComidaFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Lounas / päivällinen\', 7, 8)";
    String sqlInsertTipo_EventoEventoFestivoFI = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES (\'Juhlava\', 8, 8)";

    //Portugues
    String sqlInsertTipo_EventoExamenPT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES ('Exame', 1,9) ";
    String sqlInsertTipo_EventoGeneralPT = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES ('Geral', 2,9) ";
    String sqlInsertTipo_EventoEntregaTrabajoPT = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Fornecer tarefa', 3,9) ";
    String sqlInsertTipo_EventoReunionTrabajoPT = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Reunião de trabalho', 4,9) ";
    String sqlInsertTipo_EventoPracticasPT = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Prácticas', 5,9) ";
    String sqlInsertTipo_EventoClaseExtraPT = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Tutorial / extra', 6,9) ";
    String sqlInsertTipo_EventoCenaComidaPT = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Almoço / Jantar', 7,9) ";
    String sqlInsertTipo_EventoEventoFestivoPT = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('Evento festivo', 8,9) ";

    //Japones
    String sqlInsertTipo_EventoExamenJP = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES ('テスト', 1,10) ";
    String sqlInsertTipo_EventoGeneralJP = "INSERT INTO TIPO_EVENTO (nombre,codigo, idiomaID) VALUES ('一般', 2,10) ";
    String sqlInsertTipo_EventoEntregaTrabajoJP = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('仕事の配達', 3,10) ";
    String sqlInsertTipo_EventoReunionTrabajoJP = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('ワーキング会議', 4,10) ";
    String sqlInsertTipo_EventoPracticasJP = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('プラクティス', 5,10) ";
    String sqlInsertTipo_EventoClaseExtraJP = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('余分な/チュートリアル', 6,10) ";
    String sqlInsertTipo_EventoCenaComidaJP = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('ランチ/ディナー', 7,10) ";
    String sqlInsertTipo_EventoEventoFestivoJP = "INSERT INTO TIPO_EVENTO (nombre,codigo,idiomaID) VALUES ('お祭りイベント', 8,10) ";

    /**
     * First task-type batch: one row per language, each with permitirAsign 1 and codigo 1, with
     * idiomaID running from 1 to 10. onCreate inserts all ten of these before any second-batch
     * row, so on a fresh table language n's row here gets _id n.
     */
    String sqlInsertTipo_Tarea1ES="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('General', 1, 1, 1) ";
    String sqlInsertTipo_Tarea1EN="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('General', 1, 1, 2) ";
    String sqlInsertTipo_Tarea1DE="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('General', 1, 1, 3) ";
    String sqlInsertTipo_Tarea1FR="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Generale', 1, 1, 4) ";
    String sqlInsertTipo_Tarea1CH="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('一般', 1, 1, 5) ";
    String sqlInsertTipo_Tarea1RU="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('общий', 1, 1, 6) ";
    String sqlInsertTipo_Tarea1IT="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Generale', 1, 1, 7) ";
    String sqlInsertTipo_Tarea1FI="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Yleinen', 1, 1, 8) ";
    String sqlInsertTipo_Tarea1PT="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Geral', 1, 1, 9) ";
    String sqlInsertTipo_Tarea1JP="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('一般', 1, 1, 10) ";

    /**
     * Second task-type batch, again one row per language with codigo 1 and permitirAsign 1.
     * Because codigo matches the first batch, codigo and idiomaID together cannot tell a
     * language's two task types apart, but _id can. These rows take _id 10+n; for example,
     * 'Homework' gets _id 12.
     */
    String sqlInsertTipo_Tarea2ES="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Deberes', 1, 1, 1) ";
    String sqlInsertTipo_Tarea2EN="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Homework', 1, 1, 2) ";
    String sqlInsertTipo_Tarea2DE="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Hausaufgaben', 1, 1, 3) ";
    String sqlInsertTipo_Tarea2FR="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Devoirs', 1, 1, 4) ";
    String sqlInsertTipo_Tarea2CH="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('功课', 1, 1, 5) ";
    String sqlInsertTipo_Tarea2RU="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('домашнее задание', 1, 1, 6) ";
    String sqlInsertTipo_Tarea2IT="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Compito', 1, 1, 7) ";
    String sqlInsertTipo_Tarea2FI="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Läksyt', 1, 1, 8) ";
    String sqlInsertTipo_Tarea2PT="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('Lição de casa', 1, 1, 9) ";
    String sqlInsertTipo_Tarea2JP="INSERT INTO TIPO_TAREA (nombre, permitirAsign, codigo, idiomaID) VALUES ('宿題', 1, 1, 10) ";




    /**
     * Passes every argument to SQLiteOpenHelper, which stores them and opens nothing yet. On first
     * open, the version number decides which callback runs. onCreate runs if the file has no
     * stored version, onUpgrade if the stored version is lower, and the base class's onDowngrade,
     * which throws by default, if it is higher. A version below 1 makes the base constructor throw
     * IllegalArgumentException. A null nombre gives an in-memory database, which vanishes when
     * closed and is seeded again on the next open.
     */
    public branorixSQLiteHelper(Context contexto, String nombre,
                               SQLiteDatabase.CursorFactory factory, int version)
    {
        super(contexto, nombre, factory, version);
    }

    /**
     * SQLiteOpenHelper calls this on the first open of a database that has no stored version yet,
     * and it runs the call inside a transaction. If any of the 127 statements (7 CREATE TABLE plus
     * 120 INSERT) throws, the whole batch rolls back and the version is not recorded. The next
     * open then tries onCreate again from scratch.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //Creacion de tablas
        db.execSQL(sqlCreateTipo_Evento);
        // TIPO_EVENTO above and several tables below name IDIOMA or ASIGNATURAS in their foreign
        // keys before those tables exist. IDIOMA is in fact created last. SQLite allows this
        // because a FOREIGN KEY clause does not need its parent table at CREATE time, only when
        // the key is checked.
        db.execSQL(sqlCreateAsignaturas);
        db.execSQL(sqlCreateTipo_Tarea);
        db.execSQL(sqlCreateEventos);
        db.execSQL(sqlCreateTarea);
        db.execSQL(sqlCreateFrecuenciaEvento);
        db.execSQL(sqlCreateIdioma);

        //Insercion de datos en la tabla de IDIOMA
        db.execSQL(sqlInsertIdioma);
        // Languages go in before any row that carries an idiomaID, so keys 1 to 10 already exist
        // when subjects, event types and task types refer to them. This holds whether or not
        // foreign key enforcement is on for the connection.
        db.execSQL(sqlInsertIdiomaIngles);
        db.execSQL(sqlInsertIdiomaAleman);
        db.execSQL(sqlInsertIdiomaFrances);
        db.execSQL(sqlInsertIdiomaChino);
        db.execSQL(sqlInsertIdiomaRuso);
        db.execSQL(sqlInsertIdiomaItaliano);
        db.execSQL(sqlInsertIdiomaFinlandes);
        db.execSQL(sqlInsertIdiomaPortugues);
        db.execSQL(sqlInsertIdiomaJapones);

        //Insercion de datos en la tabla de ASIGNATURAS
        db.execSQL(sqlInsertAsignaturasES);
        // The relative order of the subject, event-type and task-type batches does not affect any
        // key. Each table keeps its own AUTOINCREMENT sequence, and none of the three refers to
        // another. Only the order inside each batch matters.
        db.execSQL(sqlInsertAsignaturasEN);
        db.execSQL(sqlInsertAsignaturasDE);
        db.execSQL(sqlInsertAsignaturasFR);
        db.execSQL(sqlInsertAsignaturasCH);
        db.execSQL(sqlInsertAsignaturasRU);
        db.execSQL(sqlInsertAsignaturasIT);
        db.execSQL(sqlInsertAsignaturasFI);
        db.execSQL(sqlInsertAsignaturasPT);
        db.execSQL(sqlInsertAsignaturasJP);

        //Insercion de datos en la tabla de TIPO_EVENTO
        db.execSQL(sqlInsertTipo_EventoExamenES);
        // Event types go in language by language, eight per block, which produces the _id layout
        // described above the field list. Moving a statement to another block, or reordering one
        // inside a block, changes the keys of every row inserted after it.
        db.execSQL(sqlInsertTipo_EventoGeneralES);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoES);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoES);
        db.execSQL(sqlInsertTipo_EventoPracticasES);
        db.execSQL(sqlInsertTipo_EventoClaseExtraES);
        db.execSQL(sqlInsertTipo_EventoCenaComidaES);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoES);

        // English block: on a fresh table these rows take _id 9 to 16; for example, 'Delivery of
        // course work' with codigo 3 lands at _id 11.
        db.execSQL(sqlInsertTipo_EventoExamenEN);
        db.execSQL(sqlInsertTipo_EventoGeneralEN);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoEN);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoEN);
        db.execSQL(sqlInsertTipo_EventoPracticasEN);
        db.execSQL(sqlInsertTipo_EventoClaseExtraEN);
        db.execSQL(sqlInsertTipo_EventoCenaComidaEN);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoEN);

        db.execSQL(sqlInsertTipo_EventoExamenDE);
        db.execSQL(sqlInsertTipo_EventoGeneralDE);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoDE);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoDE);
        db.execSQL(sqlInsertTipo_EventoPracticasDE);
        db.execSQL(sqlInsertTipo_EventoClaseExtraDE);
        db.execSQL(sqlInsertTipo_EventoCenaComidaDE);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoDE);

        db.execSQL(sqlInsertTipo_EventoExamenFR);
        db.execSQL(sqlInsertTipo_EventoGeneralFR);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoFR);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoFR);
        db.execSQL(sqlInsertTipo_EventoPracticasFR);
        db.execSQL(sqlInsertTipo_EventoClaseExtraFR);
        db.execSQL(sqlInsertTipo_EventoCenaComidaFR);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoFR);

        db.execSQL(sqlInsertTipo_EventoExamenCH);
        db.execSQL(sqlInsertTipo_EventoGeneralCH);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoCH);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoCH);
        db.execSQL(sqlInsertTipo_EventoPracticasCH);
        db.execSQL(sqlInsertTipo_EventoClaseExtraCH);
        db.execSQL(sqlInsertTipo_EventoCenaComidaCH);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoCH);

        db.execSQL(sqlInsertTipo_EventoExamenRU);
        db.execSQL(sqlInsertTipo_EventoGeneralRU);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoRU);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoRU);
        db.execSQL(sqlInsertTipo_EventoPracticasRU);
        db.execSQL(sqlInsertTipo_EventoClaseExtraRU);
        db.execSQL(sqlInsertTipo_EventoCenaComidaRU);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoRU);

        db.execSQL(sqlInsertTipo_EventoExamenIT);
        db.execSQL(sqlInsertTipo_EventoGeneralIT);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoIT);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoIT);
        db.execSQL(sqlInsertTipo_EventoPracticasIT);
        db.execSQL(sqlInsertTipo_EventoClaseExtraIT);
        db.execSQL(sqlInsertTipo_EventoCenaComidaIT);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoIT);

        db.execSQL(sqlInsertTipo_EventoExamenFI);
        db.execSQL(sqlInsertTipo_EventoGeneralFI);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoFI);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoFI);
        db.execSQL(sqlInsertTipo_EventoPracticasFI);
        db.execSQL(sqlInsertTipo_EventoClaseExtraFI);
        db.execSQL(sqlInsertTipo_EventoCenaComidaFI);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoFI);

        db.execSQL(sqlInsertTipo_EventoExamenPT);
        db.execSQL(sqlInsertTipo_EventoGeneralPT);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoPT);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoPT);
        db.execSQL(sqlInsertTipo_EventoPracticasPT);
        db.execSQL(sqlInsertTipo_EventoClaseExtraPT);
        db.execSQL(sqlInsertTipo_EventoCenaComidaPT);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoPT);

        db.execSQL(sqlInsertTipo_EventoExamenJP);
        db.execSQL(sqlInsertTipo_EventoGeneralJP);
        db.execSQL(sqlInsertTipo_EventoEntregaTrabajoJP);
        db.execSQL(sqlInsertTipo_EventoReunionTrabajoJP);
        db.execSQL(sqlInsertTipo_EventoPracticasJP);
        db.execSQL(sqlInsertTipo_EventoClaseExtraJP);
        db.execSQL(sqlInsertTipo_EventoCenaComidaJP);
        db.execSQL(sqlInsertTipo_EventoEventoFestivoJP);

        //Insercion de datos en la tabla de TIPO_TAREA
        db.execSQL(sqlInsertTipo_Tarea1ES);
        // Unlike the event types, task types go in batch by batch rather than language by
        // language. All ten first-batch rows come first, then all ten second-batch rows. That
        // gives language n the keys n and 10+n instead of two adjacent keys.
        db.execSQL(sqlInsertTipo_Tarea1EN);
        db.execSQL(sqlInsertTipo_Tarea1DE);
        db.execSQL(sqlInsertTipo_Tarea1FR);
        db.execSQL(sqlInsertTipo_Tarea1CH);
        db.execSQL(sqlInsertTipo_Tarea1RU);
        db.execSQL(sqlInsertTipo_Tarea1IT);
        db.execSQL(sqlInsertTipo_Tarea1FI);
        db.execSQL(sqlInsertTipo_Tarea1PT);
        db.execSQL(sqlInsertTipo_Tarea1JP);

        // Second pass over the same ten languages in the same order. It ends with the Japanese row
        // '宿題' at _id 20, the last of the 20 task types.
        db.execSQL(sqlInsertTipo_Tarea2ES);
        db.execSQL(sqlInsertTipo_Tarea2EN);
        db.execSQL(sqlInsertTipo_Tarea2DE);
        db.execSQL(sqlInsertTipo_Tarea2FR);
        db.execSQL(sqlInsertTipo_Tarea2CH);
        db.execSQL(sqlInsertTipo_Tarea2RU);
        db.execSQL(sqlInsertTipo_Tarea2IT);
        db.execSQL(sqlInsertTipo_Tarea2FI);
        db.execSQL(sqlInsertTipo_Tarea2PT);
        db.execSQL(sqlInsertTipo_Tarea2JP);
    }

    /**
     * Runs when the helper is built with a version above the one stored in the file. It changes
     * nothing, so the stored version is raised while the tables and seed rows stay as first
     * created. New tables or seed rows added to onCreate therefore reach only databases created
     * fresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        //No se realiza ninguna actualizacion del esquema
    }
}
