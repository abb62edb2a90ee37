/*
 * Checks UpdateUtils.checkSoUpdate, which compares a library downloaded into the cache folder with
 * the game library at the target path. A changed or first library is copied over the game library
 * under its target name and a restart is scheduled; the same or a missing one sends enterGame to
 * Lua. setUp empties the target folder so no test sees an earlier test's library.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.GameSplashActivityTest.lastLuaCall;
import static org.cocos2dx.lua.GameSplashActivityTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    private AppActivity m_game;
    private String m_downloadDir;
    private File m_libs;
    private File m_gameSo;

    @Before
    public void setUp() {
        m_game = startGame();
        // Ends in '/' because the tests append file names directly to it.
        m_downloadDir = m_game.getCacheDir().getAbsolutePath() + "/";
        m_libs = new File(UpdateUtils.getInstance().getTargetSoPath());
        m_gameSo = new File(m_libs, UpdateUtils.getInstance().getTargetSoName());
        // listFiles is null when the folder does not exist yet, which the loop guard allows; only
        // files directly in it are deleted.
        File[] old = m_libs.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    /**
     * A pending main-looper task stands for the restart, and the launch intent must lead to
     * GameSplashActivity, so a restart goes through the splash.
     */
    private void assertRestartScheduled() {
        assertFalse(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        Intent launch = m_game.getPackageManager().getLaunchIntentForPackage(m_game.getPackageName());
        assertEquals(GameSplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void changedLibraryReplacesGameSoAndRestarts() throws IOException {
        write(m_gameSo, "old");
        write(new File(m_downloadDir + "new.so"), "new");
        UpdateUtils.getInstance().checkSoUpdate(m_downloadDir, "new.so");
        assertEquals("new", new String(Files.readAllBytes(m_gameSo.toPath()), "UTF-8"));
        assertFalse(new File(m_libs, "new.so").exists());
        assertRestartScheduled();
    }

    @Test
    public void firstLibraryIsInstalledAsGameSo() throws IOException {
        write(new File(m_downloadDir + "new.so"), "abc");
        UpdateUtils.getInstance().checkSoUpdate(m_downloadDir, "new.so");
        assertTrue(MD5Utils.getInstance().isSameFile(m_downloadDir + "new.so", m_gameSo.getPath()));
        assertRestartScheduled();
    }

    @Test
    public void sameLibraryEntersGame() throws IOException {
        write(m_gameSo, "abc");
        write(new File(m_downloadDir + "new.so"), "abc");
        UpdateUtils.getInstance().checkSoUpdate(m_downloadDir, "new.so");
        assertEquals("enterGame()", lastLuaCall());
        assertFalse(new File(m_libs, "new.so").exists());
    }

    @Test
    public void noDownloadEntersGame() {
        UpdateUtils.getInstance().checkSoUpdate(m_downloadDir, "missing.so");
        assertEquals("enterGame()", lastLuaCall());
        assertTrue(m_libs.list() == null || m_libs.list().length == 0);
    }

    @Test
    public void copyFileCreatesTargetFolder() throws IOException {
        File source = new File(m_downloadDir + "src.so");
        File target = new File(m_downloadDir + "a/b/dst.so");
        write(source, "data");
        UpdateUtils.copyFile(source, target);
        assertEquals("data", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
    }
}
