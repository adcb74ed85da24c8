/*
 * Runs a falling-digit puzzle on a 10 by 10 board drawn onto a SurfaceView, where each tile shows
 * a digit from 1 to 5. Five side-by-side tiles whose digits total 15, or five different digits
 * stacked in a column, are cleared. The first surfaceCreated sizes the board and bitmaps, then
 * starts a GameLoop that holds this view as its GameLayer. grid and objectIdGrid index cells by
 * column then row, and objects holds the drawable Tiles at pixel positions. evaluateCell fills
 * matchedIds and matchedCells, and removeMatchedCells then removeMatchedObjects consume them. The
 * move, landing, scoring and spawn methods all act on the tile at index, which spawnNextTile makes
 * the last entry in objects.
 */
package app.game.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ms.sindhu.madhu.game.one2five.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameView extends SurfaceView implements GameLayer {

    public final Paint gridPaint;
    /**
     * One bitmap per digit, at index digit minus one; initialize replaces each with a copy scaled
     * to cellSize - 4 pixels square.
     */
    public final Bitmap[] blockBitmaps;
    /**
     * Every tile in spawn order, with the falling tile appended last; isOverlapping relies on that
     * when it skips the final entry.
     */
    public final List<Tile> objects;
    /**
     * Ids of tiles marked for clearing, each listed at most once; five or more of them count as a
     * match.
     */
    public final ArrayList<Integer> matchedIds;
    /**
     * Flat list of column and row pairs in the same order as matchedIds, so entries 2k and 2k + 1
     * give the cell of matchedIds entry k.
     */
    public final ArrayList<Integer> matchedCells;
    public final GameLoop gameThread;
    /**
     * The isMute flag in these preferences is read before every sound is played.
     */
    public final SharedPreferences prefs;
    public final Paint textPaint;
    public final SurfaceHolder holder;
    public final Handler handler;
    public final Random random;
    public final Context context;
    public final SoundPool soundPool;
    public final int blastSoundId;
    public final int moveSoundId;
    public final int sitSoundId;
    /**
     * The stream of the latest landing sound, which pause and resume take.
     */
    public int sitStreamId;
    public int score;
    public int level;
    public int blocksCleared;
    public int allCombos;
    public int doubleCombos;
    /**
     * Side of one board cell in pixels: the surface width divided by 10.
     */
    public int cellSize;
    public int width;
    /**
     * boardTop and boardBottom are the pixel rows of the board's outer edges, and boardBottom -
     * cellSize is the top edge of the bottom row.
     */
    public int boardTop;
    public int boardBottom;
    public float topMargin;
    /**
     * Pixels the falling tile moves on each advanceFallingTile call.
     */
    public int dropSpeed;
    /**
     * currentObjectX and currentObjectY give the falling tile's top-left corner; x includes the 2
     * pixel inset added in spawnObject.
     */
    public float currentObjectY;
    public float currentObjectX;
    /**
     * Digit from 1 to 5 of the falling tile, written into grid when it lands.
     */
    public int currentDigitValue;
    public Bitmap currentImg;
    public int index;
    /**
     * Id of the falling tile; the first tile gets 0, and each spawn adds one.
     */
    public int objectID;
    /**
     * Indexed [column][row], where 0 marks an empty cell and 1 to 5 a landed digit.
     */
    public int[][] grid;
    /**
     * Same layout as grid, holding the id of the Tile in each cell.
     */
    public int[][] objectIdGrid;
    public Bitmap highlightBitmap;
    /**
     * Limits initialize and the thread start to the first surfaceCreated, because a Thread can be
     * started only once.
     */
    public boolean started = false;

    public GameView(final Context context) {
        super(context);

        this.gridPaint = new Paint();
        this.blockBitmaps = new Bitmap[5];

        this.objects = new ArrayList<>();
        this.matchedIds = new ArrayList<>();
        this.matchedCells = new ArrayList<>();
        this.random = new Random();
        this.textPaint = new Paint();

        this.context = context;

        this.prefs = context.getSharedPreferences("game", Context.MODE_PRIVATE);
        // From API 23 the pool is built with game-usage audio attributes; older versions use the
        // constructor limited to one stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_GAME).build();
            this.soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // SoundPool loads the clips in the background, and the returned sample ids are what play
        // takes later.
        this.blastSoundId = this.soundPool.load(context, R.raw.blast, 1);
        this.moveSoundId = this.soundPool.load(context, R.raw.directio, 1);
        this.sitSoundId = this.soundPool.load(context, R.raw.sit, 1);


        this.handler = new Handler();

        this.holder = getHolder();
        this.gameThread = new GameLoop(this.holder, this);

        this.gridPaint.setColor(Color.WHITE);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(5.0F);
        this.gridPaint.setAntiAlias(true);

        // The font comes from the app assets, and its text size also sets topMargin in initialize.
        this.textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/chawp.ttf"));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.scoreFontSize));
        this.textPaint.setAntiAlias(true);

        this.holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Any later surfaceCreated, such as after the surface is rebuilt, leaves the board
                // and thread as they are.
                if (!started) {
                    initialize(GameView.this);

                    gameThread.running = true;
                    started = true;
                    // start is guarded because calling it on a thread that was already started
                    // throws IllegalThreadStateException.
                    try {
                        gameThread.start();
                    } catch (IllegalThreadStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the paused flag changes: running stays true and the thread is not joined,
                // so resume() can hand control back through resumeLoop.
                gameThread.paused = true;

            }

        });
    }

    /**
     * Needs an existing surface because the width is read from its frame, which is why it is
     * called from surfaceCreated.
     */
    public static void initialize(GameView gameView) {
        gameView.width = gameView.holder.getSurfaceFrame().width();
        gameView.grid = new int[10][10];
        gameView.objectIdGrid = new int[10][10];


        // Example: a 1080 pixel wide surface gives cellSize 108 and dropSpeed (int) 10.8 = 10, so
        // a tile falls one cell in about 11 steps.
        gameView.cellSize = gameView.width / 10;

        gameView.dropSpeed = (int) (gameView.cellSize * 0.1);

        gameView.blockBitmaps[0] = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.one);
        gameView.blockBitmaps[1] = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.two);
        gameView.blockBitmaps[2] = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.three);
        gameView.blockBitmaps[3] = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.four);
        gameView.blockBitmaps[4] = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.five);


        gameView.highlightBitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.xi);

        // Tiles are drawn 4 pixels smaller than a cell, for example 104 for a cell of 108. That
        // leaves a 2 pixel gap on each side, which spawnObject's x offset and isOverlapping depend
        // on.
        gameView.highlightBitmap = Bitmap.createScaledBitmap(gameView.highlightBitmap, gameView.cellSize - 2 - 2, gameView.cellSize - 2 - 2, false);
        for (int i = 0; i < gameView.blockBitmaps.length; i++) {
            gameView.blockBitmaps[i] = Bitmap.createScaledBitmap(gameView.blockBitmaps[i], gameView.cellSize - 2 - 2, gameView.cellSize - 2 - 2, false);
        }

        // Example: a 60 pixel font with cellSize 108 gives topMargin 168 for the header line,
        // boardTop 276 and boardBottom 276 + 1080 = 1356.
        float scoreFontSize = gameView.textPaint.getTextSize();
        gameView.topMargin = scoreFontSize + gameView.cellSize;
        gameView.boardTop = (int) (gameView.topMargin + (float) gameView.cellSize);
        gameView.boardBottom = gameView.boardTop + gameView.cellSize * 10;

        // spawnObject sets index to objects.size(), which is 0 here, before the Tile is added, so
        // index addresses this first tile with id 0.
        gameView.spawnObject();

        gameView.setObjectID(0);
        gameView.objects.add(new Tile(gameView.getObjectID(), gameView.getCurrentObjectX(), gameView.getCurrentObjectY(), gameView.getCurrentImg()));
        gameView.score = 0;
        gameView.level = 0;
        gameView.blocksCleared = 0;
        gameView.allCombos = 0;
        gameView.doubleCombos = 0;

    }

    private int getCurrentDigitValue() {
        return this.currentDigitValue;
    }

    private void setCurrentDigitValue(int currentDigitValue) {
        this.currentDigitValue = currentDigitValue;
    }

    private Bitmap getCurrentImg() {
        return this.currentImg;
    }

    private void setCurrentImg(Bitmap currentImg) {
        this.currentImg = currentImg;
    }

    private float getCurrentObjectX() {
        return this.currentObjectX;
    }

    private void setCurrentObjectX(float currentObjectX) {
        this.currentObjectX = currentObjectX;
    }

    private float getCurrentObjectY() {
        return this.currentObjectY;
    }

    private void setCurrentObjectY(float currentObjectY) {
        this.currentObjectY = currentObjectY;
    }

    private int getIndex() {
        return this.index;
    }

    private int getObjectID() {
        return this.objectID;
    }

    private void setObjectID(int objectID) {
        this.objectID = objectID;
    }

    /**
     * Marks the tiles that form a match through cell (i, j), where i is the column and j the row.
     * Results are appended to matchedIds and matchedCells, and this method never clears them.
     */
    public final void evaluateCell(int i, int j) {
        ArrayList<Integer> leftRun = new ArrayList<>();
        ArrayList<Integer> rightRun = new ArrayList<>();

        // Seeding each run with the cell's own digit makes the contains checks reject neighbours
        // equal to it; the seed is removed once both walks are done.
        leftRun.add(this.grid[i][j]);
        rightRun.add(this.grid[i][j]);

        int k;
        // Walks left from column i - 1 while cells are occupied and hold new digits, for at most 4
        // steps, so leftRun.get(0) ends up as the nearest neighbour.
        for (k = 1; k < 5; k++) {
            if (i - k >= 0 && this.grid[i - k][j] != 0 && !leftRun.contains(this.grid[i - k][j])) {
                leftRun.add(this.grid[i - k][j]);
            } else {
                break;
            }
        }

        for (k = 1; k < 5; k++) {
            if (i + k < 10 && this.grid[i + k][j] != 0 && !rightRun.contains(this.grid[i + k][j])) {
                rightRun.add(this.grid[i + k][j]);
            } else {
                break;
            }
        }

        leftRun.remove(0);
        rightRun.remove(0);
        int rightCount = rightRun.size();
        int leftCount = leftRun.size();
        int currentCell = this.grid[i][j];
        // A left run of n becomes scenario 5 - n, and a right run of n becomes scenario n + 1.
        // Example: 3 1 [5] 2 4 gives two runs of 2, so both calls use scenario 3, and the second
        // call adds nothing new because already-listed ids are skipped.
        int combo = 0;
        if (leftCount > 0) {
            if (leftCount == 4) {
                combo = 1;
            } else if (leftCount == 3) {
                combo = 2;
            } else if (leftCount == 2) {
                combo = 3;
            } else if (leftCount == 1) {
                combo = 4;
            }

            this.evaluateCombo(combo, i, j, currentCell, leftCount, rightCount, leftRun, rightRun);
        }

        if (rightCount > 0) {
            if (rightCount == 4) {
                combo = 5;
            } else if (rightCount == 3) {
                combo = 4;
            } else if (rightCount == 2) {
                combo = 3;
            } else if (rightCount == 1) {
                combo = 2;
            }

            this.evaluateCombo(combo, i, j, currentCell, leftCount, rightCount, leftRun, rightRun);
        }

        // Five distinct digits stacked in a column starting at this cell
        if (j <= 5) {
            // Only rows 0 to 5 have four rows beneath them, so j + 4 stays on the board; this
            // check looks downward only and takes no sum, the five values need only differ.
            ArrayList<Integer> currentObjs = new ArrayList<>();
            currentObjs.add(this.grid[i][j]);

            for (k = 1; k < 5; k++) {
                if (!currentObjs.contains(this.grid[i][j + k])) {
                    currentObjs.add(this.grid[i][j + k]);
                } else {
                    break;
                }
            }

            if (currentObjs.size() == 5) {
                for (k = 0; k < 5; k++) {
                    this.markCell(i, j + k);
                }
            }
        }

    }

    @Override
    public void removeMatchedObjects() {
        // Removes the first Tile carrying each marked id, then empties both match lists. It must
        // therefore run after removeMatchedCells, which still reads matchedCells.
        for (int i = 0; i < this.matchedIds.size(); i++) {
            int id = this.matchedIds.get(i);

            for (int j = 0; j < this.objects.size(); j++) {
                if (this.objects.get(j).id == id) {
                    this.objects.remove(j);
                    break;
                }
            }
        }
        this.matchedIds.clear();
        this.matchedCells.clear();
    }

    @Override
    public void removeMatchedCells() {
        int i;
        // Every marked cell is emptied in both grids first, so the fall pass below sees all the
        // gaps at once.
        for (i = 0; i < this.matchedCells.size(); i += 2) {
            int x = this.matchedCells.get(i);
            int y = this.matchedCells.get(i + 1);
            this.grid[x][y] = 0;
            this.objectIdGrid[x][y] = 0;
        }

        // Let the blocks above each cleared cell fall down
        for (i = 0; i < this.matchedCells.size(); i += 2) {
            int x = this.matchedCells.get(i);
            int y = this.matchedCells.get(i + 1);

            // Scanning from the row above the gap up to row 1, each occupied cell moves down one
            // row without stopping at empty rows. A column with several cleared cells gets one
            // such shift per cell. Example: clearing row 7 with tiles in rows 6 and 5 moves them
            // to rows 7 and 6.
            for (int j = 0; j < 9; j++) {
                if (y - j - 1 > 0 && this.grid[x][y - j - 1] != 0) {
                    this.grid[x][y - j] = this.grid[x][y - j - 1];
                    this.objectIdGrid[x][y - j] = this.objectIdGrid[x][y - j - 1];
                    this.grid[x][y - j - 1] = 0;
                    this.objectIdGrid[x][y - j - 1] = 0;

                    // The moved Tile is found by id, because the order of objects does not follow
                    // board position.
                    for (int k = 0; k < this.objects.size(); k++) {
                        if (this.objects.get(k).id == this.objectIdGrid[x][y - j]) {
                            this.objects.get(k).posY += (float) this.cellSize;
                        }
                    }
                }
            }
        }

    }

    /**
     * Shifts the falling tile one whole cell down only when its new top edge stays above
     * boardBottom - cellSize, it overlaps no landed tile and the loop is not paused. The stored
     * position and the Tile change together, so drawing and landing agree.
     */
    public void moveDown() {
        int index = this.getIndex();
        float objX = this.getCurrentObjectX();
        float objY = this.getCurrentObjectY();
        objY += (float) this.cellSize;
        boolean paused = this.gameThread.paused;
        if (objY < this.boardBottom - this.cellSize && !this.isOverlapping(objX, objY) && !paused) {
            this.setCurrentObjectY(objY);
            this.objects.get(index).posY = objY;
            // A successful move plays the move sound at half volume unless the isMute preference
            // is set.
            if (!this.prefs.getBoolean("isMute", false)) {
                this.soundPool.play(this.moveSoundId, 0.5F, 0.5F, 0, 0, 1.0F);
            }
        }

    }

    /**
     * Example with cellSize 108: from column 0, x = 2 becomes -106, so the move is refused.
     */
    public void moveLeft() {
        int index = this.getIndex();
        float objX = this.getCurrentObjectX();
        float objY = this.getCurrentObjectY();
        objX -= this.cellSize;
        boolean paused = this.gameThread.paused;
        if (!(objX < 0.0F) && !this.isOverlapping(objX, objY) && !paused) {
            this.setCurrentObjectX(objX);
            this.objects.get(index).posX = objX;
            if (!this.prefs.getBoolean("isMute", false)) {
                this.soundPool.play(this.moveSoundId, 0.5F, 0.5F, 0, 0, 1.0F);
            }
        }

    }

    /**
     * Example with cellSize 108: from column 9, x = 974 becomes 1082, which is not below 1080, so
     * the move is refused.
     */
    public void moveRight() {
        int index = this.getIndex();
        float objX = this.getCurrentObjectX();
        float objY = this.getCurrentObjectY();
        objX += this.cellSize;

        boolean paused = this.gameThread.paused;
        if (objX < (float) (this.cellSize * 10) && !this.isOverlapping(objX, objY) && !paused) {
            this.setCurrentObjectX(objX);
            this.objects.get(index).posX = objX;
            if (!this.prefs.getBoolean("isMute", false)) {
                this.soundPool.play(this.moveSoundId, 0.5F, 0.5F, 0, 0, 1.0F);
            }
        }

    }

    /**
     * Chooses a random digit and column for the next tile and places it one row above the board,
     * at boardTop - cellSize. It only sets the current fields, and the caller adds the Tile.
     */
    public final void spawnObject() {

        // digit runs from 0 to 4: it indexes blockBitmaps directly and is stored as digit + 1.
        int digit = (new Random()).nextInt(5);
        float objX = (float) (this.random.nextInt(10) * this.cellSize) + 2.0F;
        Bitmap img = this.blockBitmaps[digit];
        this.setCurrentImg(img);
        this.setCurrentObjectX(objX);
        this.setCurrentObjectY(this.boardTop - this.cellSize);
        this.setCurrentDigitValue(digit + 1);
        this.index = this.objects.size();
    }

    @Override
    public void drawMatches(Canvas canvas) {

        // Draws the highlight bitmap at alpha 200 over each marked tile, then plays the blast
        // sound on every call unless muted.
        Paint alphaPaint = new Paint();
        alphaPaint.setAlpha(200);
        for (int i = 0; i < this.matchedIds.size(); i++) {
            int id = this.matchedIds.get(i);

            for (int j = 0; j < this.objects.size(); j++) {
                if (this.objects.get(j).id == id) {
                    canvas.drawBitmap(this.highlightBitmap, this.objects.get(j).posX, this.objects.get(j).posY, alphaPaint);
                }
            }
        }
        if (!this.prefs.getBoolean("isMute", false)) {
            this.soundPool.play(this.blastSoundId, 0.5F, 0.5F, 5, 0, 1.0F);
        }
    }

    public void resume() {
        // Restarts the latest landing sound stream before resuming the loop.
        this.soundPool.resume(this.sitStreamId);
        this.gameThread.resumeLoop();
    }


    /**
     * Box test of (objX, objY) against every tile except the last, with all tiles sized as
     * blockBitmaps[0]; edges that only touch do not count. Because tiles are 4 pixels narrower
     * than a cell, tiles in adjacent columns, for example spanning x 2 to 106 and 110 to 214,
     * never overlap.
     */
    public final boolean isOverlapping(float objX, float objY) {
        boolean status = false;
        // The last object is the one currently falling, so it is skipped
        if (this.objects.size() > 1) {
            for (int i = 0; i < this.objects.size() - 1; ++i) {
                if (this.objects.get(i).posX < (float) this.blockBitmaps[0].getWidth() + objX
                        && this.objects.get(i).posX + (float) this.blockBitmaps[0].getWidth() > objX
                        && this.objects.get(i).posY < (float) this.blockBitmaps[0].getHeight() + objY
                        && this.objects.get(i).posY + (float) this.blockBitmaps[0].getHeight() > objY) {
                    status = true;
                    break;
                }
            }
        }

        return status;
    }

    /**
     * Adds the tile at (i, j) only if its id is not yet listed, so overlapping matches record each
     * tile once.
     */
    public final void markCell(int i, int j) {
        if (!this.matchedIds.contains(this.objectIdGrid[i][j])) {
            this.matchedIds.add(this.objectIdGrid[i][j]);
            this.matchedCells.add(i);
            this.matchedCells.add(j);
        }
    }

    // scenario tells how many of the five cells lie before the current cell in the row (4 down to 0)
    public final void evaluateCombo(int scenario, int i, int j, int currentCell, int leftCount, int rightCount, ArrayList<Integer> leftRun, ArrayList<Integer> rightRun) {
        int sum;
        // Scenarios 1 and 5 need no count check, because evaluateCell picks them only for a run of
        // four. The others first check that the far side is long enough, and scenario 3 that no
        // digit repeats across the cell. The target total of 15 is 1+2+3+4+5.
        switch (scenario) {
            case 1:
                // leftRun.get(0) is the nearest left neighbour, so these four entries are the
                // cells before (i, j).
                sum = currentCell + leftRun.get(0);
                sum += leftRun.get(1);
                sum += leftRun.get(2);
                sum += leftRun.get(3);
                if (sum == 15) {
                    this.markLeft(4, i, j);
                    this.markCell(i, j);
                }
                break;
            case 2:
                if (leftCount < 3 || rightCount < 1) {
                    break;
                }
                // Example: with an edge or empty cell past the 4, the row 4 1 2 [5] 3 has a left
                // run of 3 and a right run of 1. 2 + 5 + 1 + 4 + 3 = 15, so columns i - 3 to i + 1
                // are marked.
                sum = leftRun.get(0) + currentCell;

                sum += leftRun.get(1);
                sum += leftRun.get(2);
                sum += rightRun.get(0);
                if (sum == 15) {
                    this.markLeft(3, i, j);
                    this.markCell(i, j);
                    this.markRight(1, i, j);
                }
                break;
            case 3:
                if (leftCount < 2 || rightCount < 2) {
                    break;
                }
                // Two a side can repeat across the cell and still add up to 15, as in 2 5 1 5 2.
                if (leftRun.subList(0, 2).contains(rightRun.get(0)) || leftRun.subList(0, 2).contains(rightRun.get(1))) {
                    break;
                }
                sum = leftRun.get(0) + leftRun.get(1);

                sum += currentCell;

                sum += rightRun.get(0);
                sum += rightRun.get(1);
                if (sum == 15) {
                    this.markLeft(2, i, j);
                    this.markCell(i, j);
                    this.markRight(2, i, j);
                }
                break;
            case 4:
                if (leftCount < 1 || rightCount < 3) {
                    break;
                }
                sum = leftRun.get(0) + currentCell;

                sum += rightRun.get(0);
                sum += rightRun.get(1);
                sum += rightRun.get(2);
                if (sum == 15) {
                    this.markLeft(1, i, j);
                    this.markCell(i, j);
                    this.markRight(3, i, j);
                }
                break;
            case 5:
                sum = currentCell + rightRun.get(0);
                sum += rightRun.get(1);
                sum += rightRun.get(2);
                sum += rightRun.get(3);
                if (sum == 15) {
                    this.markCell(i, j);
                    this.markRight(4, i, j);
                }
        }

    }

    /**
     * Marks the range cells to the left of (i, j) in the same row. Callers never pass a range
     * longer than the left run, so i - range stays at 0 or above.
     */
    public final void markLeft(int range, int i, int j) {
        for (int k = 1; k <= range; ++k) {
            if (!this.matchedIds.contains(this.objectIdGrid[i - k][j])) {
                this.matchedIds.add(this.objectIdGrid[i - k][j]);
                this.matchedCells.add(i - k);
                this.matchedCells.add(j);
            }
        }

    }

    /**
     * Mirror of markLeft for columns i + 1 to i + range; the right run's length keeps these at
     * column 9 or below.
     */
    public final void markRight(int range, int i, int j) {
        for (int k = 1; k <= range; ++k) {
            if (!this.matchedIds.contains(this.objectIdGrid[i + k][j])) {
                this.matchedIds.add(this.objectIdGrid[i + k][j]);
                this.matchedCells.add(i + k);
                this.matchedCells.add(j);
            }
        }

    }

    /**
     * Repaints the whole frame: a black background, level and score text, a line at topMargin,
     * then the lines bounding the 10 by 10 cells from boardTop to boardBottom.
     */
    @Override
    public void drawBoard(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(Color.BLACK);
        String levelStr = "Level: " + (this.level + 1);
        // The level is shown one above the stored value and starts four cells from the right edge;
        // both texts sit on baseline y = cellSize.
        canvas.drawText(levelStr, (float) this.width - 4.0F * (float) this.cellSize, (float) this.cellSize, this.textPaint);
        String scoreStr = "Score: " + this.score;
        canvas.drawText(scoreStr, 0.0F, (float) this.cellSize, this.textPaint);
        canvas.drawLine(0.0F, this.topMargin, (float) this.width, this.topMargin, this.gridPaint);

        float yStart = (float) this.boardTop;
        float yEnd = (float) this.boardBottom;
        float xStart = 0.0F;
        float xEnd = 0.0F;

        // Eleven vertical lines at x = 0, cellSize and so on up to 10 * cellSize, followed by
        // eleven horizontal lines.
        for (int i = 0; i <= 10; i++) {
            canvas.drawLine(xStart, yStart, xEnd, yEnd, this.gridPaint);
            xStart += (float) this.cellSize;
            xEnd += (float) this.cellSize;
        }

        xEnd = (float) this.width;
        yEnd = (float) this.boardTop;
        yStart = (float) this.boardTop;

        for (int i = 0; i <= 10; i++) {
            canvas.drawLine(0.0F, yStart, xEnd, yEnd, this.gridPaint);
            yStart += (float) this.cellSize;
            yEnd += (float) this.cellSize;
        }

    }

    /**
     * Scans every occupied cell, column by column. Whenever the collected marks reach five, those
     * cells are cleared, the tiles above fall, and the scan continues over the changed grid.
     * Returns true if anything was cleared; no score is added here.
     */
    @Override
    public boolean clearCascades() {
        boolean status = false;

        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < 10; ++j) {
                if (this.grid[i][j] != 0) {
                    this.evaluateCell(i, j);
                    // Marks that stay below five remain in the lists and carry over into the next
                    // cell's check.
                    if (this.matchedIds.size() >= 5) {
                        this.removeMatchedCells();
                        this.removeMatchedObjects();
                        status = true;
                    }
                }
            }
        }

        return status;
    }

    @Override
    public void drawTiles(Canvas canvas) {
        for (int i = 0; i < this.objects.size(); i++) {
            canvas.drawBitmap(this.objects.get(i).image, this.objects.get(i).posX, this.objects.get(i).posY, null);
        }

    }

    /**
     * Moves the falling tile down by dropSpeed. Once it passes the top of the bottom row or
     * overlaps a landed tile, it is snapped to a row, recorded in both grids, and true is
     * returned; otherwise false is returned.
     */
    @Override
    public boolean advanceFallingTile() {
        int index = this.getIndex();
        float objX = this.getCurrentObjectX();
        float objY = this.getCurrentObjectY();
        objY += (float) this.dropSpeed;

        this.setCurrentObjectY(objY);

        this.objects.get(index).posX = objX;
        this.objects.get(index).posY = objY;

        float outerBottom = (float) this.boardBottom;
        float cellSize = (float) this.cellSize;
        float outerDiff = outerBottom - cellSize;

        boolean overlapping = this.isOverlapping(objX, objY);

        boolean status = false;
        if (objY > outerDiff || overlapping) {
            // Snap the landed object onto the bottom row or onto its grid row
            if (objY > (float) this.boardBottom - (float) this.cellSize) {
                objY = (float) this.boardBottom - (float) this.cellSize;
            } else {
                // An overlapping tile snaps to the row holding its top edge. Example with boardTop
                // 276 and cellSize 108: at objY 500, overlapping a tile at 600, (500 - 276) / 108
                // = 2, so it settles at 276 + 216 = 492, row 2.
                objY = (float) this.boardTop + (float) (((int) (objY - (float) this.boardTop) / this.cellSize) * this.cellSize);
            }

            this.setCurrentObjectY(objY);
            // The int cast truncates toward zero, so a tile snapped while still above the board
            // also settles at boardTop. Settling there ends the game: the loop stops, and
            // GameOverTask runs one second later on the handler.
            if (this.getCurrentObjectY() <= (float) this.boardTop) {
                this.gameThread.running = false;
                this.handler.postDelayed(new GameOverTask(this), 1000L);
            }

            this.objects.get(index).posY = objY;
            // Each landing is worth 10 points.
            this.score += 10;

            float currentObjectY = this.getCurrentObjectY();
            float currentObjectX = this.getCurrentObjectX();
            float top = (float) this.boardTop;
            int row = (int) ((currentObjectY - top) / (float) this.cellSize);
            // Dividing x by cellSize drops the 2 pixel inset: x = 974 with cellSize 108 gives
            // column 9.
            int column = (int) (currentObjectX / (float) this.cellSize);

            this.grid[column][row] = this.getCurrentDigitValue();
            this.objectIdGrid[column][row] = this.getObjectID();

            if (!this.prefs.getBoolean("isMute", false)) {
                // The stream id is kept so resume() can restart this sound.
                this.sitStreamId = this.soundPool.play(this.sitSoundId, 0.5F, 0.5F, 2, 0, 1.0F);
            }

            status = true;
        }

        return status;
    }

    /**
     * Checks the cell where the tile just landed, once at least five tiles exist. A match of n
     * tiles scores 100 + 100n, e.g. 600 for five or 1000 for nine. Nine also counts as a double
     * combo, and anything above five as a combo. The marks are left in the lists for drawMatches
     * and the remove methods.
     */
    @Override
    public boolean scoreLandingMatch() {
        boolean status = false;

        if (this.objects.size() > 4) {
            float currentObjectY = this.getCurrentObjectY();
            float currentObjectX = this.getCurrentObjectX();
            int x = (int) (currentObjectX / (float) this.cellSize);
            int y = (int) ((currentObjectY - (float) this.boardTop) / (float) this.cellSize);
            this.evaluateCell(x, y);
            if (this.matchedIds.size() >= 5) {
                this.score += 100;
                this.score += this.matchedIds.size() * 100;
                this.blocksCleared += this.matchedIds.size();
                if (this.matchedIds.size() == 9) {
                    ++this.doubleCombos;
                }

                if (this.matchedIds.size() > 5) {
                    ++this.allCombos;
                }

                status = true;
            }
        }

        return status;
    }

    /**
     * spawnObject sets index to the current size first, so the appended Tile becomes both the
     * falling tile and the last entry, with an id one above the previous one.
     */
    @Override
    public void spawnNextTile() {
        this.spawnObject();
        this.setObjectID(this.getObjectID() + 1);
        this.objects.add(new Tile(this.getObjectID(), this.getCurrentObjectX(), this.getCurrentObjectY(), this.getCurrentImg()));
    }

    /**
     * level becomes score / 1000 only from 1000 to 9999, e.g. 4500 gives 4, shown as Level 5.
     * Below 1000 and from 10000 on, the stored value is kept.
     */
    @Override
    public int getLevel() {
        if (this.score >= 1000 && this.score < 10000) {
            this.level = this.score / 1000;
        }

        return this.level;
    }

}
