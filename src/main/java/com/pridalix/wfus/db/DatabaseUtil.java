/*
 * Copies the prebuilt city_us.db from the app's assets into its databases directory. packDataBase
 * returns at once when that file already exists, so it can run on every start and copies only
 * once.
 */
package com.pridalix.wfus.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseUtil {
    public static void packDataBase(Context context) {
        //判断应用数据库目录下是否已存在该数据库文件
        File dbFile = context.getDatabasePath("city_us.db");
        if (!dbFile.exists()){
            File file = dbFile.getParentFile();
            //如果此文件夹不存在的话，创建一个
            if (!file.exists()) {
                file.mkdir();
            }
            //打开从assets中的xx.db文件的输入流
            InputStream is = null;
            OutputStream os = null;
            try {
                /*将文件以字节流的形式拷贝到应用program下面的databases文件夹下面*/
                is = context.getAssets().open("city_us.db");
                os = new FileOutputStream(dbFile);
                // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the partly written file is deleted, so the exists check does not
                // treat it as complete on the next call.
                dbFile.delete();
            } finally {
                // On success the streams are already closed; closing again here is wrapped so any
                // error is ignored.
                try { if (os != null) os.close(); } catch (Exception ignored) {}
                try { if (is != null) is.close(); } catch (Exception ignored) {}
            }
        }
    }
}
