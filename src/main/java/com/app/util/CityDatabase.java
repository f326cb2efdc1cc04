/*
 * Looks up a city code by city name in a bundled SQLite file. openDatabase copies the file from
 * assets into the app's database directory on first use and then opens it. queryCityCode
 * normalises the name, queries the citys table and closes both the cursor and the database before
 * returning.
 */
package com.app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qualania.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {
    public static String queryCityCode(String name) {
        Cursor cursor;
        String content;
        if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            // replace removes every occurrence of the character, not just a trailing one, so an
            // input such as "X市" is queried as "X".
            if (name.contains("市")) {
                content = name.replace("市", "");
            } else {
                content = name;
            }
        }

        SQLiteDatabase sqLiteDatabase = new CityDatabase().openDatabase(App.getContext());

        // The query is parameterised, and only the first matching row's city_num is returned.
        cursor = sqLiteDatabase.rawQuery("select * from citys where name=?", new String[]{content});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("city_num"));
            }
            return null;
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }
    }

    public SQLiteDatabase openDatabase(Context context) {
        String databaseDir = App.getContext().getDatabaseDir();
        String databaseFilename = databaseDir + "/" + "xiaomi_weather.db";
        File file = new File(databaseFilename);
        // Once the file exists it is opened as it is, so the asset is copied only while the file
        // is absent.
        if (file.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        // mkdir creates only the last directory level, and its result is ignored.
        new File(databaseDir).mkdir();
        // 首次使用时从assets复制数据库
        try {
            InputStream stream = context.getAssets().open("xiaomi_weather.db");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((count = stream.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, null is returned and the caller gets no database.
            return null;
        }
        // Calls itself once more; the file now exists, so the first branch opens it.
        return openDatabase(context);
    }


}
