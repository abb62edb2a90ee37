/*
 * Installs a downloaded native library into the app's files/libs directory under the name game.so
 * and then relaunches the app. If nothing was downloaded, or the installed copy already matches,
 * the game is entered through AppActivity.enterGame on the GL thread instead. init must run first
 * to store the activity and resolve the target directory. checkSoUpdate records the download
 * location in cSoPath and cSoName, which copyAssetsSingleFile then reads back as its source. File
 * equality is checked through MD5Utils by size and hash.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class UpdateUtils {

    private static UpdateUtils utils = null;

    private UpdateUtils(){}

    /**
     * The activity is set by init and used by checkSoUpdate for GL-thread posts and by reStartGame
     * for the relaunch.
     */
    private static AppActivity appActivity = null;
    private String targetPath = "";
    private String targetLoadSoName = "game.so";
    private String cSoPath = "";
    private String cSoName = "";


    public void init(AppActivity activity){
        appActivity = activity;
        getTargetSoPath();
    }

    public static UpdateUtils getInstance(){
        if(utils == null){
            utils = new UpdateUtils();
        }
        return  utils;
    }

    public String getTargetSoPath(){
        if(targetPath.equals("")){
            // Resolved once and cached, e.g. "<filesDir>/libs".
            targetPath = AppActivity.getContext().getFilesDir().getAbsolutePath() + "/libs";
        }
        return targetPath;
    }

    public String getTargetSoName(){
        return targetLoadSoName;
    }

    public String getcSoPath(){
        return cSoPath;
    }

    public String getcSoName(){
        return cSoName;
    }

    public void checkSoUpdate(final String filePath, final String fileName){


        cSoPath = filePath;
        cSoName = fileName;
        // The path and the name are concatenated with no separator, so filePath must end with "/",
        // e.g. "/dl/" + "new.so".
        String downloadFullPath = cSoPath + cSoName;
        File downloadFile = new File(downloadFullPath);
        if(!downloadFile.exists()){
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AppActivity.enterGame();
                }
            });
        }else{
            String targetFullPath = targetPath + "/" + targetLoadSoName;
            File targetFile = new File(targetFullPath);
            // With no installed game.so, the download is copied into libs under its own name,
            // renamed to game.so, and the app is restarted.
            if(!targetFile.exists()){
                if(copyAssetsSingleFile(AppActivity.getContext(),targetPath, cSoName)){
                    String rePath = targetPath + "/" + cSoName;
                    renameFile(rePath, targetFullPath);
                    reStartGame();

                }else{
                    Log.e("-----copyAssetsSingleFile:-------","copy file fail");
                }
            }else{
                // If the installed copy matches the download in size and MD5, the game is entered
                // without copying.
                if(isSameFile(downloadFullPath, targetFullPath)){
                    appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AppActivity.enterGame();
                        }
                    });
                }else{
                    // The copy happens before the old game.so is deleted, so a failed copy leaves
                    // the installed library in place. On either failure the method only logs, and
                    // it neither enters the game nor restarts.
                    if(copyAssetsSingleFile(AppActivity.getContext(),targetPath, cSoName)){
                        if(deleteFile(targetFullPath)){
                            String rePath = targetPath + "/" + cSoName;
                            renameFile(rePath, targetFullPath);
                            reStartGame();
                        }else{
                            Log.e("-----deleteFile:-------","delete file fail");
                        }

                    }else{
                        Log.e("-----copyAssetsSingleFile:-------","copy file fail");
                    }
                }
            }

        }
    }

    /**
     * The Handler is created inside a UI-thread runnable so that it uses the main looper. After
     * 100 ms it starts the package's launch intent and calls System.exit(0), so the app comes back
     * in a new process.
     */
    private void reStartGame(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent launchIntent = appActivity.getPackageManager()
                                .getLaunchIntentForPackage(appActivity.getApplication().getPackageName());
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appActivity.startActivity(launchIntent);
                        System.exit(0);
                    }


                }, 100L);

            }
        });



    }

    /**
     * Copies cSoPath + fileName to outPath/fileName, creating outPath first if it is missing.
     * Returns true only if the whole copy finishes without an IOException.
     */
    public boolean copyAssetsSingleFile(Context context, String outPath, String fileName) {
        boolean result = false;
        File file = new File(outPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("--Method--", "copyAssetsSingleFile: cannot create directory.");
                return result;
            }
        }
        File inFile = new File(cSoPath + fileName);
        File outFile = new File(file, fileName);
        try (InputStream inputStream = new FileInputStream(inFile);
             FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
            // The result is set to true once both streams are open; the catch sets it back to
            // false if any read or write fails.
            result = true;
            byte[] buffer = new byte[1024];
            int byteRead;
            while (-1 != (byteRead = inputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Returns false both when the file does not exist and when the delete fails.
     */
    public boolean deleteFile(String filePath){
        File file = new File(filePath);
        if (file.exists()){
            return file.delete();
        }else {
            return false;
        }
    }

    /**
     * Creates any missing parent directories and the target file first, then copies the whole
     * source through file channels.
     */
    public static void copyFile(File sourceFile, File targetFile)
            throws IOException {
        // 目标文件不存在时先创建
        if (!targetFile.exists()){
            targetFile.getParentFile().mkdirs();
            targetFile.createNewFile();
        }

        FileChannel fc1 = null;
        FileChannel fc2 = null;

        try {
            fc1 = new FileInputStream(sourceFile).getChannel();
            fc2 = new FileOutputStream(targetFile).getChannel();
            // Copies fc1.size() bytes into the target, starting at position 0.
            fc2.transferFrom(fc1, 0, fc1.size());
        } finally {
            if (fc1 != null) {
                fc1.close();
            }
            if (fc2 != null) {
                fc2.close();
            }
        }

    }

    public void renameFile(final String oldPath, final String newPath){
        // A null or empty path on either side does nothing.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        oldFile.renameTo(newFile);
    }

    /**
     * Delegates to MD5Utils, which compares the sizes first and then the MD5 hashes.
     */
    public boolean isSameFile(final String filePath1, final String filePath2){
        return MD5Utils.getInstance().isSameFile(filePath1, filePath2);
    }

}
