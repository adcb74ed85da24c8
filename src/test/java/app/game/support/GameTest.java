/*
 * Plays the game under Robolectric with the loop thread stopped, so each test calls GameLoop.step
 * itself and checks the board, score and counters on the GameView. The Surface shadow gives the
 * view a Holder whose canvas draws into a bitmap and counts posts. start opens MainActivity,
 * creates the surface and joins the thread. drop moves a chosen digit to a column and steps until
 * the next tile appears. Buttons, dialogs and timers run on the paused main looper, which idle
 * advances.
 */
package app.game.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;

import com.ms.sindhu.madhu.game.one2five.GameOverActivity;
import com.ms.sindhu.madhu.game.one2five.HomepageActivity;
import com.ms.sindhu.madhu.game.one2five.MainActivity;
import com.ms.sindhu.madhu.game.one2five.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.Surface.class)
public class GameTest {

    /** The host's part: a surface 1080 wide whose canvas draws into a bitmap. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        final Holder holder = new Holder();

        @Implementation
        protected SurfaceHolder getHolder() { return holder; }
    }

    public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(1080, 1800, Bitmap.Config.ARGB_8888);
        int posts;
        /**
         * start sets this before the surface is created; at 1080 the tests expect cells of 108, a
         * tenth of the width.
         */
        int width = 1080;

        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, width, 1800); }
        /**
         * Always returns a canvas, so frame never skips and each frame adds one to posts.
         */
        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
    }

    ActivityController<MainActivity> controller;
    MainActivity act;
    GameView g;
    GameLoop loop;
    Holder holder;

    /** Opens the game, gives it its surface, then stops the thread so the test drives the loop. */
    void start() throws InterruptedException { start(1080); }

    void start(int width) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        g = act.game;
        loop = g.gameThread;
        holder = (Holder) g.holder;
        holder.width = width;
        // Paused before the surface callbacks start the thread, so it runs no step; it only
        // sleeps, so join waits at most one rest.
        loop.paused = true;
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        assertTrue(loop.isAlive());
        loop.running = false;
        loop.join();
        // Set back so that step and run work when they are called from the test thread.
        loop.running = true;
        loop.paused = false;
    }

    /** Lets each digit fall into the column and steps the loop until it has landed. */
    void drop(int col, int... digits) {
        for (int d : digits) {
            g.currentDigitValue = d;
            // Nine left moves reach column 0 from any of the ten columns; col right moves then
            // place the digit, for example four moves for column 4.
            for (int i = 0; i < 9; i++) g.moveLeft();
            for (int i = 0; i < col; i++) g.moveRight();
            // The next spawn changes objectID, so stepping stops once this digit has landed and
            // all its clears are done; the running check stops it instead when the landing ended
            // the game.
            int id = g.objectID;
            while (g.objectID == id && loop.running) loop.step();
        }
    }

    int col() { return (int) (g.currentObjectX / g.cellSize); }
    /**
     * The tile starts above the board, so row is -1 at first; floor keeps any point above boardTop
     * negative, where a cast would give 0.
     */
    int row() { return (int) Math.floor((g.currentObjectY - g.boardTop) / g.cellSize); }

    void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    void touch(int id, int action) {
        act.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    void hold(int id, long ms) {
        touch(id, MotionEvent.ACTION_DOWN);
        idle(ms);
        touch(id, MotionEvent.ACTION_UP);
    }

    AlertDialog click(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        idle(0);
        return d;
    }

    @Test
    public void playsThroughTheActivityToGameOver() throws Exception {
        start();
        assertEquals(108, g.cellSize);
        assertEquals(-1, row());
        drop(0, 1);
        drop(1, 2);
        drop(2, 3);
        drop(3, 4);
        assertArrayEquals(new int[] {1, 2, 3, 4, 0}, new int[] {g.grid[0][9], g.grid[1][9], g.grid[2][9], g.grid[3][9], g.grid[4][9]});
        assertEquals(5, g.objects.size());
        assertEquals(40, g.score);
        int posts = holder.posts;
        loop.frame();
        assertEquals(posts + 1, holder.posts);

        // The 5 completes 1 to 5, scoring 10 for the landing and 600 for the line: 40 + 610 = 650.
        // step draws only to show a match, so this drop adds one post to the one from loop.frame.
        drop(4, 5);
        assertEquals(posts + 2, holder.posts);
        for (int c = 0; c < 5; c++) assertEquals(0, g.grid[c][9]);
        assertEquals(1, g.objects.size());
        assertEquals(650, g.score);
        assertEquals(5, g.blocksCleared);

        // Nine ones fill column 9 from row 9 up to row 1, leaving row 0 free.
        drop(9, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        assertTrue(loop.running);
        assertEquals(1, g.grid[9][1]);
        g.currentDigitValue = 1;
        for (int i = 0; i < 9; i++) g.moveRight();
        posts = holder.posts;
        loop.run(); // the loop itself, on this thread: it ends when the landing ends the game
        assertTrue(holder.posts > posts);
        assertFalse(loop.running);
        // The tenth one lands in row 0; running is then false, so nothing spawns and the ten ones
        // in column 9 are all the objects.
        assertEquals(1, g.grid[9][0]);
        assertEquals(10, g.objects.size());
        // The game-over screen opens on the main looper after 1000 ms. Its score is 650 plus ten
        // landings of 10, which gives 750.
        idle(999);
        assertNull(shadowOf(act).getNextStartedActivity());
        idle(1);
        Intent over = shadowOf(act).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(750, over.getIntExtra("score", -1));
        assertEquals(5, over.getIntExtra("blocks_cleared", -1));
        assertEquals(0, over.getIntExtra("dcombos", -1));
        assertEquals(0, over.getIntExtra("all_combos", -1));
    }

    @Test
    public void rowWindowInEachPositionAndColumnOfFiveClear() throws Exception {
        start();
        for (int p = 0; p < 5; p++) {
            // Every digit except the one at p goes down first, so the completing landing takes
            // each of the five places in the window in turn.
            for (int c = 0; c < 5; c++) if (c != p) drop(c, c + 1);
            drop(p, p + 1);
            for (int c = 0; c < 5; c++) assertEquals("window at " + p, 0, g.grid[c][9]);
            assertEquals(5 * (p + 1), g.blocksCleared);
        }
        drop(7, 1, 2, 3, 4);
        assertEquals(4, g.grid[7][6]);
        drop(7, 5);
        for (int r = 0; r < 10; r++) assertEquals(0, g.grid[7][r]);
        assertEquals(30, g.blocksCleared);
        // Thirty landings at 10 each and six lines at 600 each: 300 + 3600.
        assertEquals(30 * 10 + 6 * 600, g.score);
        assertEquals(1, g.objects.size());
    }

    @Test
    public void cascadesAreClearedAndNearMissIsNot() throws Exception {
        start();
        // Neither row 9 nor row 8 (whose columns 4 to 8 hold 5,2,3,4,5) has five in a row with
        // each of 1 to 5 once, so nothing clears yet.
        int[] bottom = {2, 3, 4, 1, 1, 2, 3, 4, 1};
        for (int c = 0; c < 9; c++) drop(c, bottom[c]);
        drop(4, 5);
        drop(5, 2);
        drop(6, 3);
        drop(7, 4);
        drop(8, 5);
        assertEquals(0, g.blocksCleared);
        // The 5 makes 2,3,4,1,5 in columns 5 to 9, which clears even though it is out of order.
        // Row 8 then falls to make 1,2,3,4,5 in columns 4 to 8. Once that clears, the 5 left in
        // column 4 completes 2,3,4,1,5 in columns 0 to 4, so two cascades empty the board.
        drop(9, 5);
        for (int[] column : g.grid) for (int cell : column) assertEquals(0, cell);
        assertEquals(1, g.objects.size());

        int cleared = g.blocksCleared;
        // 2,5,1,5,2 repeats two digits, so nothing clears: five landed tiles and the falling one
        // make six objects.
        drop(0, 2);
        drop(1, 5);
        drop(3, 5);
        drop(4, 2);
        drop(2, 1);
        assertEquals(cleared, g.blocksCleared);
        assertEquals(6, g.objects.size());
        assertEquals(1, g.grid[2][9]);
    }

    @Test
    public void crossingRowAndColumnCountNineAndOneDoubleCombo() throws Exception {
        start();
        // Row 5 becomes _,2,3,4,5 above the ones in columns 1 to 4, and column 0 holds 5,4,3,2
        // from row 9 up to row 6.
        for (int c = 1; c < 5; c++) drop(c, 1, 1, 1, 1, c + 1);
        drop(0, 5, 4, 3, 2);
        int score = g.score;
        assertEquals(0, g.blocksCleared);
        // The 1 at column 0, row 5 completes both its row and its column. The shared cell counts
        // once, so 5 + 5 - 1 = 9 cells, and the test expects 1000 on top of the landing's 10,
        // where one line gives 600.
        drop(0, 1);
        assertEquals(score + 10 + 100 + 900, g.score);
        assertEquals(9, g.blocksCleared);
        assertEquals(1, g.doubleCombos);
        assertEquals(1, g.allCombos);
        for (int r = 0; r < 10; r++) assertEquals(0, g.grid[0][r]);
        for (int c = 1; c < 5; c++) assertEquals(0, g.grid[c][5]);
        assertEquals(1, g.grid[4][6]);
    }

    @Test
    public void moveButtonsRepeatWhileHeldAndStopAtWallsAndTiles() throws Exception {
        start();
        drop(5, 1, 1, 1);
        drop(6, 1, 1);
        hold(R.id.right, 1000);
        assertEquals(9, col());
        // A press moves the tile at once; the next move comes after 200 ms, then one every 100 ms
        // until release.
        touch(R.id.left, MotionEvent.ACTION_DOWN);
        assertEquals(8, col());
        idle(199);
        assertEquals(8, col());
        idle(1);
        assertEquals(7, col());
        idle(100);
        assertEquals(6, col());
        touch(R.id.left, MotionEvent.ACTION_UP);
        idle(1000);
        assertEquals(6, col());
        // Down repeats until it meets column 6's top tile at row 8; at row 7, moving left is
        // blocked by column 5's tile.
        hold(R.id.down, 1000);
        assertEquals(7, row());
        hold(R.id.left, 500);
        assertEquals(6, col());
        assertEquals(7, row());
    }

    @Test
    public void rightStopsAtTheTenthColumnOnASurfaceWiderThanTheBoard() throws Exception {
        // A width of 1085 still gives cells of 108; the test expects the five extra pixels not to
        // open an eleventh column.
        start(1085);
        assertEquals(108, g.cellSize);
        hold(R.id.right, 1000);
        assertEquals(9, col());
        drop(9, 1);
        assertEquals(1, g.grid[9][9]);
    }

    @Test
    public void pauseButtonAndContinue() throws Exception {
        start();
        View pause = act.findViewById(R.id.pause_button);
        pause.performClick();
        assertTrue(loop.paused);
        assertEquals(View.INVISIBLE, act.muteCheckBox.getVisibility());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("Game Paused?", shadowOf(d).getMessage().toString());
        int c = col();
        // Tries a move the walls would allow, so an unchanged column shows that the pause blocks
        // it.
        hold(c == 0 ? R.id.right : R.id.left, 0);
        assertEquals(c, col());

        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        assertFalse(loop.paused);
        assertEquals(View.VISIBLE, act.muteCheckBox.getVisibility());

        pause.performClick();
        assertTrue(loop.paused);
        pause.performClick();
        assertFalse(loop.paused);
        assertFalse(act.isPaused);
        assertEquals(View.VISIBLE, act.muteCheckBox.getVisibility());

        controller.pause();
        assertTrue(loop.paused);
        controller.resume();
        assertFalse(loop.paused);
    }

    @Test
    public void backAsksToEndTheGame() throws Exception {
        start();
        act.onBackPressed();
        assertTrue(loop.paused);
        assertEquals("End Current Game", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(loop.paused);
        assertNull(shadowOf(act).getNextStartedActivity());

        act.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomepageActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void muteBoxSilencesTheGame() throws Exception {
        start();
        ShadowSoundPool sounds = shadowOf(g.soundPool);
        CheckBox box = act.muteCheckBox;
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(box.isChecked());
        assertTrue(act.getSharedPreferences("game", Context.MODE_PRIVATE).getBoolean("isMute", false));
        sounds.clearPlayed();
        g.moveDown();
        drop(5, 1);
        assertFalse(sounds.wasResourcePlayed(R.raw.directio));
        assertFalse(sounds.wasResourcePlayed(R.raw.sit));

        box.performClick();
        assertTrue(box.isChecked());
        assertFalse(act.getSharedPreferences("game", Context.MODE_PRIVATE).getBoolean("isMute", true));
        drop(5, 1);
        assertTrue(sounds.wasResourcePlayed(R.raw.directio));
        assertTrue(sounds.wasResourcePlayed(R.raw.sit));
    }
}
