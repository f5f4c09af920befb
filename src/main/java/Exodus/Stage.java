/*
 * Runs one level of a side-scrolling game. Each Run tick advances a counter, spawns enemies and
 * floating objects at the right screen edge from a per-stage timeline, and watches the boss to
 * decide when spawning stops and when the level may change. Enemies and objects live in
 * caller-supplied pools whose slots are reused, not allocated. Initial resets those pools and
 * loads stage art into static fields; Run then drives spawns and object movement, and Draw paints
 * the scrolling layers and stars. Stages 2 and 3 have their own script and art; any other stage
 * number uses the first stage's.
 */
package Exodus;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps per-level state in instance fields, except the two images below and Enemy.bossImg, which
 * are static and so shared by every Stage. A newly constructed or re-initialised Stage replaces
 * the images an earlier one loaded, unless that load throws.
 */
public class Stage {

  /**
   * Strip image drawn by Draw for the foreground. It is loaded once in the constructor from the
   * url prefix and not reloaded by Initial, so it stays the same across stage changes made through
   * Initial.
   */
  static Image stageImg = null;
  /**
   * Far background layer. Initial loads it by stage number, and Draw paints it twice side by side.
   */
  static Image stageBgImg = null;
  /**
   * Stage number that selects the spawn script, boss layout and art. 2 and 3 have their own
   * branches; any other value, including the 1 that Reset sets, takes the default branch.
   */
  private int curStage;
  /**
   * Count of Run ticks since the last Initial or Reset. Every scripted spawn, the periodic spawns
   * and the boss at tick 2100 are keyed to its exact value, so skipping a value would skip that
   * tick's spawns.
   */
  private int timeCounter = 0;
  /**
   * Foreground scroll offset in pixels. In stages 2 and 3 it cycles 0, 3, ..., 78 and back to 0.
   * In the default stage it climbs by one every 30 ticks and stops at 62.
   */
  private int bgOffset = 0;
  /**
   * Far layer offset. It is decremented once per Run tick and put back to 0 after passing below
   * the negative screen width, so Draw sees values from minus the screen width up to 0.
   */
  private int bgLayer2Offset = 0;
  /**
   * Pool index of the boss, or -1 until InitialBoss runs. The end-of-level checks in Run are
   * skipped while it is -1.
   */
  private int bossId = -1;
  /**
   * Pool index of the stage 3 boss option, which Run re-spawns after it dies. Only the stage 3
   * branches set or read it.
   */
  private int bossOptId = -1;
  /**
   * Ticks left before a dead stage 3 option is re-spawned. InitialBoss sets 250 for the first
   * wait, and each re-spawn resets it to 200.
   */
  private int delayOptReborn = 200;
  /**
   * Spawn gate: while it is false, InitialObj, InitialEnemy and InitialBoss return false without
   * spawning. Run clears it once the boss is destroyed; Initial and Reset set it again.
   */
  private boolean initialNewEnemy = true;
  /**
   * Set by Run when the boss is dead but not yet destroyed, and read through CanChangeStage.
   * Together with a closed spawn gate, it makes Run return at once.
   */
  private boolean changeStage = false;
  protected int drawOffsetX = 0;
  protected int drawOffsetY = 0;
  /**
   * Star positions, paired by index with starLocY. DrawStar moves the x values left on each call,
   * and neither Initial nor Reset restores them, so the stars carry on from where they were.
   */
  private int[] starLocX = {5, 59, 32, 155, 80, 169, 54, 37, 83, 100, 131, 9};
  private int[] starLocY = {106, 120, 40, 9, 22, 125, 155, 66, 82, 164, 3, 94};
  /**
   * Enemy pool shared with the caller by reference. InitialEnemy reuses its slots, and InitialBoss
   * writes fixed indices 5 to 7, so the pool needs at least 8 entries by the time the boss is
   * spawned.
   */
  public Enemy[] enemy = null;
  /**
   * Object pool shared with the caller, holding asteroids and the item types 4 to 9. Run moves its
   * live entries and removes those that leave the play area.
   */
  public MovingObject[] obj = null;
  /**
   * Index 0 to 5 into the rotating item types 4 to 9 handed out by the periodic item spawn.
   */
  private int itemRoll = 0;

  /**
   * Takes the pool arrays by reference and loads the strip image from url + bgStage.png, then
   * hands off to Initial for the stage-specific setup.
   */
  public Stage(int curStage, String url, Enemy[] enemy, MovingObject[] obj) {
    this.curStage = curStage;
    this.enemy = enemy;
    this.obj = obj;

    // These resets match the field initialisers and Initial. They are what stays in effect when
    // the image load below fails and Initial is skipped.
    bossId = -1;
    bossOptId = -1;
    delayOptReborn = 200;
    initialNewEnemy = true;
    timeCounter = 0;
    bgOffset = 0;
    try {
      // The url is joined without a separator, so it must end with one; for example, a url of
      // /res/ loads /res/bgStage.png.
      stageImg = Image.createImage(url + "bgStage.png");
    } catch (Exception ioe) {
      // On failure the constructor ends here and Initial is not called. The pools are not reset,
      // and the background and boss images keep whatever an earlier Stage loaded, or stay null.
      return;
    }

    Initial(curStage);
  }

  /**
   * Puts the stage into its starting state for stageNum. It zeroes the tick counter and item
   * rotation, clears boss tracking and the change flag, reopens the spawn gate, resets every pool
   * slot and loads that stage's boss and background art. It leaves stageImg and the star positions
   * untouched.
   */
  public void Initial(int stageNum) {
    curStage = stageNum;
    timeCounter = 0;
    itemRoll = 0;

    bossId = -1;
    bossOptId = -1;
    delayOptReborn = 200;
    initialNewEnemy = true;
    changeStage = false;

    // Every slot is reset, so enemies and objects left from the previous stage do not carry into
    // the new one. Both pools must be non-null, or this loop throws NullPointerException.
    for (int i = 0; i < enemy.length; i++) {
      enemy[i].Reset();
    }

    for (int i = 0; i < obj.length; i++) {
      obj[i].Reset();
    }
    // Asset choice mirrors the Run and Draw branches: 2 and 3 load their own images, and any other
    // value loads the stage 1 pair. Both scroll offsets are zeroed in every branch.
    switch (stageNum) {
      case 2:
        bgOffset = 0;
        bgLayer2Offset = 0;
        try {
          // A failed load is ignored and the previously loaded static image stays in place. If the
          // boss image loads and the background does not, the two images come from different
          // stages.
          Enemy.bossImg = Image.createImage("/Exodus/Images/Stage/boss-S2.png");
          stageBgImg = Image.createImage("/Exodus/Images/Stage/stageBG2.png");
        } catch (Exception e) {

        }
        break;
      case 3:
        bgOffset = 0;
        bgLayer2Offset = 0;
        try {
          Enemy.bossImg = Image.createImage("/Exodus/Images/Stage/boss-S3.png");
          stageBgImg = Image.createImage("/Exodus/Images/Stage/stageBG3.png");
        } catch (Exception e) {

        }
        break;
      // Reached for 1 and for any number other than 2 or 3.
      default:
        bgOffset = 0;
        bgLayer2Offset = 0;
        try {
          Enemy.bossImg = Image.createImage("/Exodus/Images/Stage/boss-S1.png");
          stageBgImg = Image.createImage("/Exodus/Images/Stage/stageBG1.png");
        } catch (Exception e) {

        }
        break;
    }
  }

  /**
   * Places one object of objType at (locX, locY) with the given speeds in the first free slot of
   * obj. It returns true when the object is placed. It returns false when spawning is closed or
   * every slot is in use, and the request is then dropped rather than queued.
   */
  public boolean InitialObj(int objType, int locX, int locY, int speedX,
      int speedY) {
    // The gate closes once the boss is destroyed, so no asteroids or items appear after that.
    if (!initialNewEnemy) {
      return false;
    }

    // First fit: the lowest-index slot whose IsDestroy is true is taken, so a full pool replaces
    // nothing.
    for (int i = 0; i < obj.length; i++) {
      if (obj[i].IsDestroy()) {
        switch (objType) {
          // Types 4 to 9 share one setup apart from the type and the last pair of arguments. That
          // pair is 12, 14 for types 4 to 6 and 17, 14 for types 7 to 9, and all six types get
          // energy 1.
          case 4:
            // rapid
            obj[i].Initial(4, 1, speedX, speedY, locX, locY, 12, 14);
            obj[i].energy = 1;
            break;
          case 5:
            // bomb
            obj[i].Initial(5, 1, speedX, speedY, locX, locY, 12, 14);
            obj[i].energy = 1;
            break;
          case 6:
            // cannon
            obj[i].Initial(6, 1, speedX, speedY, locX, locY, 12, 14);
            obj[i].energy = 1;
            break;
          case 7:
            // shield
            obj[i].Initial(7, 1, speedX, speedY, locX, locY, 17, 14);
            obj[i].energy = 1;
            break;
          case 8:
            // ship
            obj[i].Initial(8, 1, speedX, speedY, locX, locY, 17, 14);
            obj[i].energy = 1;
            break;
          case 9:
            // star
            obj[i].Initial(9, 1, speedX, speedY, locX, locY, 17, 14);
            obj[i].energy = 1;
            break;
          // Any type not listed is set up as type 0, including the 0 that Run passes for
          // asteroids. It gets 80 as both the second argument and the energy, and 22, 26 as the
          // last pair.
          default:
            // Asteroid
            obj[i].Initial(0, 80, speedX, speedY, locX, locY, 22, 26);
            obj[i].energy = 80;
            break;
        }
        // Marks the slot live, so the IsDestroy scan above skips it on later calls.
        obj[i].Destroy(false);
        return true;
      }
    }

    return false;
  }

  /**
   * Spawns an enemy of the given type at (locX, locY) in the first reusable slot. It returns
   * false, dropping the spawn, when the gate is closed or no slot qualifies. When a wave of
   * several calls in one tick meets a short pool, the later calls are the ones lost.
   */
  public boolean InitialEnemy(int type, int locX, int locY) {
    if (!initialNewEnemy) {
      return false;
    }

    for (int i = 0; i < enemy.length; i++) {
      // A slot is reusable only when its enemy is dead and all its bullets are gone, so a dead
      // enemy with bullets still out keeps its slot until they clear.
      if (enemy[i].IsDead() && enemy[i].IsAllBulletsDestroyed()) {
        enemy[i].Initial(type, locX, locY);
        return true;
      }
    }
    return false;
  }

  /**
   * Spawns the boss and its companions for curStage into fixed pool slots and records the boss
   * index for Run's end-of-level checks. It returns false only when spawning is closed, and true
   * otherwise.
   */
  public boolean InitialBoss() {
    if (!initialNewEnemy) {
      return false;
    }

    // The pieces go to fixed indices chosen by stage, not to free slots, so any live enemy in
    // those slots is overwritten without a check.
    switch (curStage) {
      case 2:
        // Stage 2 puts the boss in slot 6, with types 26 and 27 filling slots 7 and 5. bossOptId
        // stays -1, so the re-spawn logic does not apply.
        bossId = 6;
        enemy[bossId].Initial(25, 174, 128);
        enemy[7].Initial(26, 176, 78);
        enemy[5].Initial(27, 176, 176);
        break;
      case 3:
        // Stage 3 puts the boss in slot 7 and its option in slot 6. This is the only layout whose
        // second piece Run brings back after it dies.
        bossId = 7;
        bossOptId = 6;
        // The first option re-spawn waits 250 ticks; Run resets the wait to 200 after each
        // re-spawn.
        delayOptReborn = 250;
        enemy[bossId].Initial(28, 176, 56);
        enemy[bossOptId].Initial(29, 167, 89);
        break;
      default:
        // Any other stage puts the boss in slot 7 and type 24 in slot 6, with no re-spawn.
        bossId = 7;
        enemy[bossId].Initial(23, 176, 15);
        enemy[6].Initial(24, 167, 89);
        break;
    }

    return true;
  }

  /**
   * Returns the stage to stage 1 with counters, scroll offsets and boss tracking cleared. Unlike
   * Initial, it leaves the pools, the loaded images and the star positions as they are.
   */
  public void Reset() {
    curStage = 1;
    timeCounter = 0;
    itemRoll = 0;
    bgOffset = 0;
    bgLayer2Offset = 0;

    bossId = -1;
    bossOptId = -1;
    delayOptReborn = 200;
    initialNewEnemy = true;
    changeStage = false;
  }

  /**
   * True from the tick on which Run sees the boss dead, and it stays true until Initial or Reset.
   */
  public boolean CanChangeStage() {
    return changeStage;
  }

  /**
   * Advances the level by one tick. It updates the scroll offsets, fires the periodic and scripted
   * spawns for the current stage, checks the boss, then moves every live object and removes those
   * that left the play area. Enemies are spawned here and, at the end, destroyed here, but this
   * method does not move them.
   */
  public void Run(int pLocX, int pLocY) {

    // Once the boss has been seen dead (changeStage) and then destroyed (gate closed), Run returns
    // at once, so the counter, scrolling and object movement all stop. With only one of the two
    // set, the tick runs as normal.
    if (!initialNewEnemy && changeStage) {
      return;
    }

    // PLAY_SCREEN_HEIGHT, not a full screen height, bounds the random spawn heights below.
    int scrWidth = GameManager.SCREEN_WIDTH;
    int scrHeight = GameManager.PLAY_SCREEN_HEIGHT;

    // Incremented before any check, so the first tick sees 1 and a case keyed to 30 fires on the
    // 30th call after Initial.
    timeCounter++;
    // The far layer moves one pixel per tick in every stage. For a width of 176 it goes 0, -1,
    // ..., -176, and the tick that reaches -177 puts it back to 0.
    bgLayer2Offset--;
    if (bgLayer2Offset < -GameManager.SCREEN_WIDTH) {
      bgLayer2Offset = 0;
    }

    switch (curStage) {
      case 2: {
        // The foreground strip steps 3 pixels per tick: 0, 3, ..., 78, and the step to 81 wraps
        // straight back to 0, giving a 27-tick cycle.
        bgOffset = bgOffset + 3;
        if (bgOffset >= 81) {
          bgOffset = 0;
        }

        // An asteroid appears every 100 ticks, starting at tick 100, with an x speed of -4 and a y
        // speed of GameManager.Random(6) - 3. Its y is Random(scrHeight - 40) + 20, which keeps it
        // 20 away from the top.
        if (timeCounter % 100 == 0) {
          // initial asteroid
          InitialObj(0, scrWidth - 3, GameManager.Random(scrHeight - 40) + 20, -4,
              GameManager.Random(6) - 3);
        }

        // Every 160 ticks an item of type 4 + itemRoll appears. Across ticks 160, 320, ..., 960
        // the types run 4 to 9, and tick 1120 starts again at 4.
        if (timeCounter % 160 == 0) {
          // initial rapid/bomb/cannon/shield/ship/star
          InitialObj(4 + itemRoll, scrWidth - 3, GameManager.Random(scrHeight - 40) + 20, -4, 0);
          // The rotation advances even when InitialObj returns false, so an item that finds no
          // free slot is skipped, not retried.
          itemRoll++;
          if (itemRoll > 5) {
            itemRoll = 0;
          }
        }

        // Scripted waves are keyed to exact tick values. Case order has no effect, so 2100, though
        // listed first, fires last. Each call stands alone, so a wave may arrive only in part when
        // the pool is crowded.
        switch (timeCounter) {
          // timeCounter passes 2100 only once, so the boss is spawned once per Initial.
          case 2100: {
            InitialBoss();
            break;
          }
          // The first scripted enemy arrives at tick 30. Scripted enemies enter at scrWidth - 3
          // unless placed at scrWidth / 2.
          case 30: {
            InitialEnemy(15, scrWidth - 3, 30);
            break;
          }
          case 40: {
            InitialEnemy(16, scrWidth - 3, 50);
            break;
          }
          case 50: {
            InitialEnemy(17, scrWidth - 3, 70);
            break;
          }
          case 60: {
            InitialEnemy(14, scrWidth - 3, 90);
            break;
          }
          case 70: {
            InitialEnemy(17, scrWidth - 3, 70);
            InitialEnemy(17, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 110);
            break;
          }
          case 100: {
            InitialEnemy(14, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(15, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 100);
            break;
          }
          case 150: {
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 110);
            InitialEnemy(17, scrWidth - 3, 130);
            break;
          }
          case 200: {
            InitialEnemy(18, scrWidth - 3, 20);
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 140);
            break;
          }
          case 250: {
            InitialEnemy(18, scrWidth - 3, 30);
            InitialEnemy(17, scrWidth - 3, 50);
            InitialEnemy(16, scrWidth - 3, 70);
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 110);
            InitialEnemy(18, scrWidth - 3, 130);
            break;
          }
          case 300: {
            InitialEnemy(13, scrWidth - 3, 30);
            break;
          }
          case 305: {
            InitialEnemy(14, scrWidth - 3, 50);
            break;
          }
          case 310: {
            InitialEnemy(15, scrWidth - 3, 80);
            break;
          }
          case 315: {
            InitialEnemy(13, scrWidth - 3, 100);
            break;
          }
          case 320: {
            InitialEnemy(14, scrWidth - 3, 60);
            break;
          }
          case 325: {
            InitialEnemy(15, scrWidth - 3, 40);
            break;
          }
          case 380: {
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 110);
            InitialEnemy(17, scrWidth - 3, 140);
            InitialEnemy(16, scrWidth - 3, 20);
            break;
          }
          case 400: {
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 20);
            break;
          }
          case 410: {
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(14, scrWidth - 3, 70);
            break;
          }
          case 420: {
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 60);
            break;
          }
          case 430: {
            InitialEnemy(18, scrWidth - 3, 80);
            break;
          }
          case 440: {
            InitialEnemy(16, scrWidth - 3, 50);
            break;
          }
          case 450: {
            InitialEnemy(13, scrWidth - 3, 70);
            break;
          }
          case 460: {
            InitialEnemy(15, scrWidth - 3, 120);
            break;
          }
          case 470: {
            InitialEnemy(14, scrWidth - 3, 30);
            break;
          }
          case 500: {
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 100);
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(13, scrWidth - 3, 140);
            break;
          }
          case 520: {
            InitialEnemy(19, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 130);
            break;
          }
          case 550: {
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 140);
            break;
          }
          case 580: {
            InitialEnemy(19, scrWidth - 3, 30);
            InitialEnemy(19, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            break;
          }
          case 600: {
            InitialEnemy(15, scrWidth - 3, 50);
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(13, scrWidth - 3, 150);
            break;
          }
          case 620: {
            InitialEnemy(16, scrWidth - 3, 30);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(14, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 120);
            break;
          }
          case 640: {
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 120);
            InitialEnemy(18, scrWidth - 3, 150);
            InitialEnemy(14, scrWidth - 3, 50);
            break;
          }
          case 670: {
            InitialEnemy(19, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 110);
            break;
          }
          case 700: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 60);
            break;
          }
          case 720: {
            InitialEnemy(19, scrWidth - 3, 50);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            break;
          }
          case 750: {
            InitialEnemy(15, scrWidth - 3, 20);
            InitialEnemy(17, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 130);
            break;
          }
          case 780: {
            InitialEnemy(16, scrWidth - 3, 20);
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 140);
            InitialEnemy(19, scrWidth - 3, 50);
            break;
          }
          case 800: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(16, scrWidth - 3, 140);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 50);
            break;
          }
          case 850: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 110);
            InitialEnemy(17, scrWidth - 3, 140);
            InitialEnemy(18, scrWidth - 3, 160);
            break;
          }
          case 900: {
            InitialEnemy(16, scrWidth - 3, 20);
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(16, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 130);
            break;
          }
          case 950: {
            InitialEnemy(17, scrWidth - 3, 30);
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 90);
            InitialEnemy(18, scrWidth - 3, 120);
            break;
          }
          case 970: {
            InitialEnemy(18, scrWidth - 3, 20);
            InitialEnemy(19, scrWidth - 3, 50);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            break;
          }
          case 1000: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1020: {
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 110);
            break;
          }
          case 1040: {
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 100);
            break;
          }
          case 1060: {
            InitialEnemy(19, scrWidth - 3, 110);
            InitialEnemy(17, scrWidth - 3, 130);
            InitialEnemy(15, scrWidth - 3, 70);
            break;
          }
          case 1100: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(18, scrWidth - 3, 120);
            break;
          }
          case 1150: {
            InitialEnemy(19, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 70);
            InitialEnemy(17, scrWidth - 3, 90);
            break;
          }
          case 1180: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(19, scrWidth - 3, 50);
            // Type 20 is the only type the scripts place at scrWidth / 2 instead of at the right
            // edge.
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(15, scrWidth - 3, 90);
            break;
          }
          case 1200: {
            InitialEnemy(18, scrWidth - 3, 20);
            InitialEnemy(19, scrWidth - 3, 40);
            InitialEnemy(20, scrWidth - 3, 80);
            break;
          }
          case 1220: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 165);
            break;
          }
          case 1240: {
            InitialEnemy(13, scrWidth - 3, 70);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 110);
            break;
          }
          case 1260: {
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(19, scrWidth - 3, 70);
            InitialEnemy(20, scrWidth / 2, 1);
            break;
          }
          case 1280: {
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 50);
            break;
          }
          case 1290: {
            InitialEnemy(19, scrWidth - 3, 30);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1300: {
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 80);
            break;
          }
          case 1310: {
            InitialEnemy(16, scrWidth - 3, 110);
            break;
          }
          case 1320: {
            InitialEnemy(15, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 90);
            break;
          }
          case 1350: {
            InitialEnemy(16, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 90);
            InitialEnemy(14, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 110);
            InitialEnemy(15, scrWidth - 3, 30);
            break;
          }
          case 1400: {
            InitialEnemy(15, scrWidth - 3, 20);
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(17, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 130);
            break;
          }
          case 1450: {
            InitialEnemy(20, scrWidth - 3, 10);
            InitialEnemy(13, scrWidth - 3, 60);
            InitialEnemy(19, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 120);
            break;
          }
          case 1500: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 150);
            break;
          }
          case 1550: {
            InitialEnemy(19, scrWidth - 3, 70);
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(15, scrWidth - 3, 100);
            break;
          }
          case 1560: {
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1570: {
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(13, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 70);
            break;
          }
          case 1580: {
            InitialEnemy(15, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 40);
            break;
          }
          case 1640: {
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(15, scrWidth - 3, 140);
            InitialEnemy(16, scrWidth - 3, 150);
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 80);
            break;
          }
          case 1670: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(19, scrWidth - 3, 140);
            InitialEnemy(20, scrWidth / 2, 10);
            InitialEnemy(19, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 80);
            break;
          }
          case 1700: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(18, scrWidth - 3, 40);
            InitialEnemy(17, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 120);
            break;
          }
          case 1750: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 140);
            break;
          }
          case 1800: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 120);
            break;
          }
          case 1820: {
            InitialEnemy(16, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 100);
            break;
          }
          case 1840: {
            InitialEnemy(15, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(20, scrWidth / 2, 1);
            break;
          }
          case 1860: {
            InitialEnemy(14, scrWidth - 3, 140);
            InitialEnemy(14, scrWidth - 3, 160);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1880: {
            InitialEnemy(13, scrWidth - 3, 50);
            InitialEnemy(13, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(15, scrWidth - 3, 140);
            break;
          }
          case 1930: {
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(16, scrWidth - 3, 140);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1950: {
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(18, scrWidth - 3, 130);
            InitialEnemy(20, scrWidth / 2, 1);
            break;
          }
          case 1970: {
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(19, scrWidth - 3, 120);
            InitialEnemy(15, scrWidth - 3, 90);
            break;
          }
          case 1990: {
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1995: {
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(19, scrWidth - 3, 80);
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
        }

        // End-of-level check, active once InitialBoss has set bossId. The destroyed state is
        // tested before the dead state: dead sets changeStage, while destroyed clears the field
        // and closes spawning.
        if (bossId != -1) {
          if (enemy[bossId].IsDestroy()) {
            // enemy all destroy
            for (int i = 0; i < enemy.length; i++) {
              if (i != bossId) {
                // Every slot except the boss is marked destroyed, clearing the remaining enemies
                // once the boss is gone.
                enemy[i].SetDestroy(true);
              }
            }
            // Closing the gate also stops the periodic asteroid and item spawns, since InitialObj
            // checks the same flag.
            initialNewEnemy = false;
          } else {
            if (enemy[bossId].IsDead()) {
              changeStage = true;
            }
          }
        }
      }
      break;
      case 3: {
        bgOffset = bgOffset + 3;
        if (bgOffset >= 81) {
          bgOffset = 0;
        }

        // Stage 3 offsets its asteroids: they appear when the counter mod 80 is 20, at ticks 20,
        // 100, 180 and so on.
        if (timeCounter % 80 == 20) {
          // initial asteroid
          InitialObj(0, scrWidth - 3, GameManager.Random(scrHeight - 40) + 20, -4,
              GameManager.Random(6) - 3);
        }

        // On top of the scripted waves, stage 3 sends a type 22 enemy every 100 ticks at a random
        // height.
        if (timeCounter % 100 == 0) {
          int rndType = 22;
          InitialEnemy(rndType, scrWidth - 3, GameManager.Random(scrHeight - 40) + 20);
        }

        if (timeCounter % 160 == 0) {
          // initial rapid/bomb/cannon/shield/ship/star
          InitialObj(4 + itemRoll, scrWidth - 3, GameManager.Random(scrHeight - 40) + 20, -4, 0);
          itemRoll++;
          if (itemRoll > 5) {
            itemRoll = 0;
          }
        }
        switch (timeCounter) {
          case 2100: {
            InitialBoss();
            break;
          }
          case 30: {
            InitialEnemy(19, scrWidth - 3, 30);
            InitialEnemy(19, scrWidth - 3, 100);
            break;
          }
          case 40: {
            InitialEnemy(18, scrWidth - 3, 50);
            InitialEnemy(18, scrWidth - 3, 120);
            break;
          }
          case 50: {
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(17, scrWidth - 3, 150);
            break;
          }
          case 60: {
            InitialEnemy(16, scrWidth - 3, 20);
            InitialEnemy(16, scrWidth - 3, 100);
            break;
          }
          case 70: {
            InitialEnemy(15, scrWidth - 3, 70);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(13, scrWidth - 3, 110);
            break;
          }
          case 105: {
            InitialEnemy(15, scrWidth - 3, 20);
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 110);
            InitialEnemy(19, scrWidth - 3, 140);
            break;
          }
          case 150: {
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(19, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 10);
            InitialEnemy(19, scrWidth - 3, 130);
            break;
          }
          case 200: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 140);
            break;
          }
          case 250: {
            InitialEnemy(18, scrWidth - 3, 30);
            InitialEnemy(17, scrWidth - 3, 50);
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 110);
            InitialEnemy(18, scrWidth - 3, 130);
            break;
          }
          case 300: {
            InitialEnemy(19, scrWidth - 3, 30);
            break;
          }
          case 305: {
            InitialEnemy(18, scrWidth - 3, 50);
            break;
          }
          case 310: {
            InitialEnemy(15, scrWidth - 3, 70);
            break;
          }
          case 315: {
            InitialEnemy(13, scrWidth - 3, 90);
            break;
          }
          case 320: {
            InitialEnemy(14, scrWidth - 3, 110);
            break;
          }
          case 325: {
            InitialEnemy(17, scrWidth - 3, 130);
            break;
          }
          case 380: {
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 110);
            InitialEnemy(19, scrWidth - 3, 140);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 400: {
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 110);
            break;
          }
          case 410: {
            InitialEnemy(18, scrWidth - 3, 90);
            InitialEnemy(19, scrWidth - 3, 70);
            break;
          }
          case 420: {
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 60);
            break;
          }
          case 430: {
            InitialEnemy(18, scrWidth - 3, 80);
            break;
          }
          case 440: {
            InitialEnemy(16, scrWidth - 3, 50);
            break;
          }
          case 450: {
            InitialEnemy(13, scrWidth - 3, 70);
            break;
          }
          case 460: {
            InitialEnemy(15, scrWidth - 3, 120);
            break;
          }
          case 470: {
            InitialEnemy(14, scrWidth - 3, 30);
            break;
          }
          case 500: {
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 90);
            InitialEnemy(18, scrWidth - 3, 120);
            InitialEnemy(19, scrWidth - 3, 150);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 520: {
            InitialEnemy(19, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 150);
            break;
          }
          case 550: {
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(19, scrWidth - 3, 140);
            break;
          }
          case 580: {
            InitialEnemy(19, scrWidth - 3, 30);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            break;
          }
          case 600: {
            InitialEnemy(15, scrWidth - 3, 50);
            InitialEnemy(18, scrWidth - 3, 120);
            InitialEnemy(13, scrWidth - 3, 150);
            break;
          }
          case 620: {
            InitialEnemy(16, scrWidth - 3, 30);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(14, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 120);
            break;
          }
          case 640: {
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 120);
            InitialEnemy(18, scrWidth - 3, 150);
            InitialEnemy(20, scrWidth / 2, 1);
            break;
          }
          case 670: {
            InitialEnemy(19, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 110);
            break;
          }
          case 700: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 60);
            break;
          }
          case 720: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            break;
          }
          case 750: {
            InitialEnemy(15, scrWidth - 3, 20);
            InitialEnemy(17, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 130);
            break;
          }
          case 780: {
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 120);
            InitialEnemy(18, scrWidth - 3, 150);
            InitialEnemy(19, scrWidth - 3, 40);
            break;
          }
          case 800: {
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(16, scrWidth - 3, 150);
            InitialEnemy(17, scrWidth - 3, 160);
            InitialEnemy(18, scrWidth - 3, 50);
            break;
          }
          case 850: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            InitialEnemy(17, scrWidth - 3, 140);
            InitialEnemy(18, scrWidth - 3, 160);
            break;
          }
          case 900: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(16, scrWidth - 3, 60);
            break;
          }
          case 950: {
            InitialEnemy(17, scrWidth - 3, 30);
            InitialEnemy(18, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(15, scrWidth - 3, 120);
            break;
          }
          case 970: {
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(19, scrWidth - 3, 50);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 110);
            break;
          }
          case 1000: {
            InitialEnemy(15, scrWidth - 3, 20);
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1020: {
            // Type 21 first appears at tick 1020, and type 22 enters the script at 1500. No other
            // stage's script uses these types.
            InitialEnemy(21, scrWidth - 3, 50);
            InitialEnemy(21, scrWidth - 3, 90);
            break;
          }
          case 1040: {
            InitialEnemy(15, scrWidth - 3, 90);
            InitialEnemy(18, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 130);
            break;
          }
          case 1060: {
            InitialEnemy(19, scrWidth - 3, 110);
            InitialEnemy(17, scrWidth - 3, 130);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1100: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 100);
            InitialEnemy(18, scrWidth - 3, 130);
            break;
          }
          case 1150: {
            InitialEnemy(19, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 70);
            InitialEnemy(21, scrWidth - 3, 90);
            break;
          }
          case 1180: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(21, scrWidth - 3, 130);
            InitialEnemy(17, scrWidth - 3, 150);
            break;
          }
          case 1200: {
            InitialEnemy(18, scrWidth - 3, 20);
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(20, scrWidth / 2, 1);
            break;
          }
          case 1220: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 165);
            break;
          }
          case 1240: {
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1260: {
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 70);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1280: {
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 50);
            break;
          }
          case 1290: {
            InitialEnemy(19, scrWidth - 3, 30);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1300: {
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 80);
            break;
          }
          case 1310: {
            InitialEnemy(16, scrWidth - 3, 110);
            InitialEnemy(15, scrWidth - 3, 30);
            break;
          }
          case 1320: {
            InitialEnemy(21, scrWidth - 3, 60);
            InitialEnemy(17, scrWidth - 3, 90);
            break;
          }
          case 1350: {
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(13, scrWidth - 3, 80);
            InitialEnemy(14, scrWidth - 3, 140);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(20, scrWidth / 2, 10);
            InitialEnemy(19, scrWidth - 3, 30);
            break;
          }
          case 1400: {
            InitialEnemy(21, scrWidth - 3, 20);
            InitialEnemy(20, scrWidth - 3, 10);
            InitialEnemy(17, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(19, scrWidth - 3, 130);
            break;
          }
          case 1450: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(13, scrWidth - 3, 60);
            InitialEnemy(21, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 120);
            break;
          }
          case 1500: {
            InitialEnemy(22, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 150);
            break;
          }
          case 1550: {
            InitialEnemy(22, scrWidth - 3, 70);
            InitialEnemy(17, scrWidth - 3, 30);
            InitialEnemy(22, scrWidth - 3, 120);
            break;
          }
          case 1560: {
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(20, scrWidth / 2, 10);
            InitialEnemy(15, scrWidth - 3, 20);
            break;
          }
          case 1570: {
            InitialEnemy(16, scrWidth - 3, 110);
            InitialEnemy(18, scrWidth - 3, 50);
            InitialEnemy(21, scrWidth - 3, 70);
            break;
          }
          case 1580: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(21, scrWidth - 3, 40);
            InitialEnemy(22, scrWidth - 3, 80);
            break;
          }
          case 1640: {
            InitialEnemy(14, scrWidth - 3, 20);
            InitialEnemy(15, scrWidth - 3, 130);
            InitialEnemy(16, scrWidth - 3, 150);
            InitialEnemy(17, scrWidth - 3, 90);
            InitialEnemy(18, scrWidth - 3, 60);
            break;
          }
          case 1670: {
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(19, scrWidth - 3, 140);
            InitialEnemy(22, scrWidth - 3, 160);
            InitialEnemy(19, scrWidth - 3, 70);
            InitialEnemy(20, scrWidth - 3, 20);
            break;
          }
          case 1700: {
            InitialEnemy(21, scrWidth - 3, 20);
            InitialEnemy(18, scrWidth - 3, 40);
            InitialEnemy(22, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 120);
            break;
          }
          case 1750: {
            InitialEnemy(20, scrWidth - 3, 10);
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(17, scrWidth - 3, 100);
            InitialEnemy(16, scrWidth - 3, 120);
            InitialEnemy(21, scrWidth - 3, 140);
            break;
          }
          case 1800: {
            InitialEnemy(22, scrWidth - 3, 20);
            InitialEnemy(21, scrWidth - 3, 40);
            InitialEnemy(20, scrWidth - 3, 1);
            break;
          }
          case 1820: {
            InitialEnemy(19, scrWidth - 3, 60);
            InitialEnemy(18, scrWidth - 3, 80);
            InitialEnemy(17, scrWidth - 3, 100);
            break;
          }
          case 1840: {
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(20, scrWidth - 3, 20);
            break;
          }
          case 1860: {
            InitialEnemy(22, scrWidth - 3, 140);
            InitialEnemy(14, scrWidth - 3, 160);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1880: {
            InitialEnemy(22, scrWidth - 3, 50);
            InitialEnemy(20, scrWidth / 2, 10);
            InitialEnemy(18, scrWidth - 3, 70);
            InitialEnemy(21, scrWidth - 3, 90);
            InitialEnemy(19, scrWidth - 3, 120);
            break;
          }
          case 1930: {
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(13, scrWidth - 3, 140);
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(22, scrWidth - 3, 110);
            break;
          }
          case 1950: {
            InitialEnemy(22, scrWidth - 3, 40);
            InitialEnemy(18, scrWidth - 3, 130);
            InitialEnemy(20, scrWidth / 2, 1);
            break;
          }
          case 1970: {
            InitialEnemy(21, scrWidth - 3, 60);
            InitialEnemy(20, scrWidth - 3, 1);
            InitialEnemy(22, scrWidth - 3, 90);
            break;
          }
          case 1990: {
            InitialEnemy(21, scrWidth - 3, 40);
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(19, scrWidth - 3, 80);
            InitialEnemy(18, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1995: {
            InitialEnemy(22, scrWidth - 3, 60);
            InitialEnemy(21, scrWidth - 3, 90);
            InitialEnemy(20, scrWidth / 2, 1);
            InitialEnemy(16, scrWidth - 3, 120);
            break;
          }
        }

        // Stage 3 adds a third branch: while the boss lives, a dead option counts delayOptReborn
        // down by one per tick and is re-spawned when the count reaches zero.
        if (bossId != -1) {
          if (enemy[bossId].IsDestroy()) {
            // enemy all destroy
            for (int i = 0; i < enemy.length; i++) {
              if (i != bossId) {
                enemy[i].SetDestroy(true);
              }
            }
            initialNewEnemy = false;
          } else if (enemy[bossId].IsDead()) {
            // Dead but not destroyed: the level may change, while spawning goes on until the boss
            // is destroyed, and the option is no longer re-spawned.
            changeStage = true;
          } else if (enemy[bossOptId].IsDead() && initialNewEnemy) {
            // reborn boss option
            delayOptReborn--;
            // With the first wait of 250, the option returns 250 ticks after it is first seen
            // dead; each later return waits 200.
            if (delayOptReborn <= 0) {
              delayOptReborn = 200;
              // The re-spawned option appears at (scrWidth - 9, scrHeight / 2), not at the (167,
              // 89) that InitialBoss used.
              enemy[bossOptId].Initial(29, scrWidth - 9, scrHeight / 2);
            }
          }
        }
      }
      break;
      default: {
        // The default stage grows bgOffset by one every 30 ticks, when the counter mod 30 is 0,
        // and stops at 62, which it reaches on tick 1860. Draw uses it to slide a 62-pixel-wide
        // window in from the right.
        if (bgOffset < 62) {
          if ((timeCounter % 30) < 1) {
            bgOffset++;
          }
        }

        // Same item rotation as the other stages; the default stage has no periodic asteroids.
        if (timeCounter % 160 == 0) {
          // initial rapid/bomb/cannon/shield/ship/star
          InitialObj(4 + itemRoll, scrWidth - 3, GameManager.Random(scrHeight - 40) + 20, -4, 0);
          itemRoll++;
          if (itemRoll > 5) {
            itemRoll = 0;
          }
        }

        // The default script uses only types 13 to 17, with type 16 first at tick 1060 and type 17
        // first at tick 1500.
        switch (timeCounter) {
          case 2100: {
            InitialBoss();
            break;
          }
          case 30: {
            InitialEnemy(13, scrWidth - 3, 30);
            break;
          }
          case 40: {
            InitialEnemy(13, scrWidth - 3, 50);
            break;
          }
          case 50: {
            InitialEnemy(13, scrWidth - 3, 70);
            break;
          }
          case 60: {
            InitialEnemy(13, scrWidth - 3, 90);
            break;
          }
          case 70: {
            InitialEnemy(13, scrWidth - 3, 110);
            break;
          }
          case 105: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(13, scrWidth - 3, 100);
            InitialEnemy(14, scrWidth - 3, 140);
            break;
          }
          case 150: {
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(14, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 110);
            InitialEnemy(14, scrWidth - 3, 140);
            break;
          }
          case 200: {
            InitialEnemy(15, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(13, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 140);
            break;
          }
          case 250: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(13, scrWidth - 3, 50);
            InitialEnemy(14, scrWidth - 3, 70);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(15, scrWidth - 3, 110);
            InitialEnemy(15, scrWidth - 3, 130);
            break;
          }
          case 300: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 120);
            break;
          }
          case 305: {
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 130);
            break;
          }
          case 310: {
            InitialEnemy(15, scrWidth - 3, 80);
            break;
          }
          case 315: {
            InitialEnemy(13, scrWidth - 3, 100);
            break;
          }
          case 320: {
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 120);
            break;
          }
          case 325: {
            InitialEnemy(15, scrWidth - 3, 40);
            InitialEnemy(13, scrWidth - 3, 100);
            break;
          }
          case 380: {
            InitialEnemy(13, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 110);
            InitialEnemy(14, scrWidth - 3, 140);
            InitialEnemy(13, scrWidth - 3, 170);
            break;
          }
          case 400: {
            InitialEnemy(15, scrWidth - 3, 30);
            break;
          }
          case 410: {
            InitialEnemy(14, scrWidth - 3, 50);
            break;
          }
          case 420: {
            InitialEnemy(13, scrWidth - 3, 80);
            break;
          }
          case 430: {
            InitialEnemy(15, scrWidth - 3, 100);
            break;
          }
          case 440: {
            InitialEnemy(14, scrWidth - 3, 50);
            break;
          }
          case 450: {
            InitialEnemy(13, scrWidth - 3, 70);
            break;
          }
          case 460: {
            InitialEnemy(15, scrWidth - 3, 120);
            break;
          }
          case 470: {
            InitialEnemy(14, scrWidth - 3, 80);
            break;
          }
          case 500: {
            InitialEnemy(15, scrWidth - 3, 40);
            InitialEnemy(15, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(14, scrWidth - 3, 100);
            InitialEnemy(13, scrWidth - 3, 130);
            break;
          }
          case 520: {
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(15, scrWidth - 3, 150);
            break;
          }
          case 550: {
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 140);
            break;
          }
          case 580: {
            InitialEnemy(15, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 100);
            break;
          }
          case 600: {
            InitialEnemy(15, scrWidth - 3, 50);
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(13, scrWidth - 3, 150);
            break;
          }
          case 620: {
            InitialEnemy(15, scrWidth - 3, 30);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 100);
            break;
          }
          case 640: {
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(13, scrWidth - 3, 120);
            InitialEnemy(15, scrWidth - 3, 150);
            break;
          }
          case 700: {
            InitialEnemy(14, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 60);
            break;
          }
          case 720: {
            InitialEnemy(13, scrWidth - 3, 50);
            InitialEnemy(13, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 110);
            break;
          }
          case 750: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(15, scrWidth - 3, 170);
            break;
          }
          case 800: {
            InitialEnemy(13, scrWidth - 3, 90);
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(13, scrWidth - 3, 150);
            InitialEnemy(14, scrWidth - 3, 170);
            InitialEnemy(15, scrWidth - 3, 50);
            break;
          }
          case 850: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 110);
            InitialEnemy(14, scrWidth - 3, 140);
            InitialEnemy(13, scrWidth - 3, 170);
            break;
          }
          case 900: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(15, scrWidth - 3, 90);
            InitialEnemy(14, scrWidth - 3, 110);
            InitialEnemy(13, scrWidth - 3, 130);
            break;
          }
          case 950: {
            InitialEnemy(15, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 90);
            InitialEnemy(13, scrWidth - 3, 140);
            break;
          }
          case 970: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(15, scrWidth - 3, 60);
            break;
          }
          case 1000: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(13, scrWidth - 3, 40);
            break;
          }
          case 1020: {
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(14, scrWidth - 3, 80);
            break;
          }
          case 1040: {
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 100);
            break;
          }
          case 1060: {
            InitialEnemy(16, scrWidth - 3, 110);
            InitialEnemy(16, scrWidth - 3, 130);
            break;
          }
          case 1100: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 100);
            InitialEnemy(16, scrWidth - 3, 140);
            InitialEnemy(16, scrWidth - 3, 80);
            break;
          }
          case 1150: {
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(16, scrWidth - 3, 70);
            InitialEnemy(14, scrWidth - 3, 100);
            break;
          }
          case 1180: {
            InitialEnemy(13, scrWidth - 3, 100);
            InitialEnemy(14, scrWidth - 3, 130);
            InitialEnemy(16, scrWidth - 3, 160);
            InitialEnemy(15, scrWidth - 3, 40);
            break;
          }
          case 1200: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 130);
            break;
          }
          case 1220: {
            InitialEnemy(16, scrWidth - 3, 20);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(14, scrWidth - 3, 140);
            break;
          }
          case 1240: {
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(14, scrWidth - 3, 90);
            break;
          }
          case 1260: {
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(15, scrWidth - 3, 140);
            break;
          }
          case 1280: {
            InitialEnemy(16, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 40);
            break;
          }
          case 1290: {
            InitialEnemy(16, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 100);
            break;
          }
          case 1300: {
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(16, scrWidth - 3, 120);
            InitialEnemy(13, scrWidth - 3, 80);
            break;
          }
          case 1310: {
            InitialEnemy(14, scrWidth - 3, 110);
            InitialEnemy(14, scrWidth - 3, 40);
            break;
          }
          case 1320: {
            InitialEnemy(15, scrWidth - 3, 130);
            InitialEnemy(15, scrWidth - 3, 30);
            break;
          }
          case 1350: {
            InitialEnemy(16, scrWidth - 3, 60);
            InitialEnemy(13, scrWidth - 3, 80);
            InitialEnemy(14, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 130);
            InitialEnemy(13, scrWidth - 3, 20);
            break;
          }
          case 1400: {
            InitialEnemy(14, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 40);
            InitialEnemy(15, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(13, scrWidth - 3, 140);
            break;
          }
          case 1450: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(13, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 120);
            break;
          }
          case 1500: {
            InitialEnemy(13, scrWidth - 3, 30);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 90);
            InitialEnemy(16, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 150);
            break;
          }
          case 1550: {
            InitialEnemy(17, scrWidth - 3, 70);
            break;
          }
          case 1560: {
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(17, scrWidth - 3, 100);
            break;
          }
          case 1570: {
            InitialEnemy(17, scrWidth - 3, 30);
            InitialEnemy(17, scrWidth - 3, 110);
            break;
          }
          case 1580: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1640: {
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(15, scrWidth - 3, 140);
            InitialEnemy(16, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 40);
            InitialEnemy(13, scrWidth - 3, 60);
            break;
          }
          case 1700: {
            InitialEnemy(13, scrWidth - 3, 20);
            InitialEnemy(14, scrWidth - 3, 50);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 110);
            break;
          }
          case 1750: {
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1800: {
            InitialEnemy(17, scrWidth - 3, 20);
            InitialEnemy(16, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 100);
            break;
          }
          case 1820: {
            InitialEnemy(16, scrWidth - 3, 60);
            InitialEnemy(16, scrWidth - 3, 80);
            InitialEnemy(17, scrWidth - 3, 130);
            break;
          }
          case 1840: {
            InitialEnemy(15, scrWidth - 3, 100);
            InitialEnemy(15, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 30);
            break;
          }
          case 1860: {
            InitialEnemy(14, scrWidth - 3, 140);
            InitialEnemy(14, scrWidth - 3, 160);
            InitialEnemy(17, scrWidth - 3, 40);
            break;
          }
          case 1880: {
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(13, scrWidth - 3, 60);
            InitialEnemy(14, scrWidth - 3, 120);
            InitialEnemy(17, scrWidth - 3, 100);
            break;
          }
          case 1930: {
            InitialEnemy(16, scrWidth - 3, 40);
            InitialEnemy(16, scrWidth - 3, 140);
            break;
          }
          case 1950: {
            InitialEnemy(17, scrWidth - 3, 50);
            InitialEnemy(17, scrWidth - 3, 130);
            break;
          }
          case 1970: {
            InitialEnemy(15, scrWidth - 3, 60);
            InitialEnemy(13, scrWidth - 3, 120);
            break;
          }
          case 1990: {
            InitialEnemy(13, scrWidth - 3, 40);
            InitialEnemy(14, scrWidth - 3, 60);
            InitialEnemy(15, scrWidth - 3, 80);
            InitialEnemy(16, scrWidth - 3, 100);
            InitialEnemy(17, scrWidth - 3, 120);
            break;
          }
          case 1995: {
            InitialEnemy(17, scrWidth - 3, 80);
            InitialEnemy(17, scrWidth - 3, 90);
            InitialEnemy(17, scrWidth - 3, 100);
            break;
          }
        }

        // Same boss handling as stage 2, with no option re-spawn.
        if (bossId != -1) {
          if (enemy[bossId].IsDestroy()) {
            // enemy all destroy
            for (int i = 0; i < enemy.length; i++) {
              if (i != bossId) {
                enemy[i].SetDestroy(true);
              }
            }
            initialNewEnemy = false;
          } else {
            if (enemy[bossId].IsDead()) {
              changeStage = true;
            }
          }
        }
      }
      break;
    }

    // Runs for every stage after the script. Each live object moves once and is destroyed as soon
    // as its box lies fully outside the play area.
    for (int i = 0; i < obj.length; i++) {
      if (!obj[i].IsDestroy()) {
        obj[i].Run();
        // Horizontal test: an object is kept while any part lies between 0 and the screen width.
        // An object at x -23 with width 22 has its right edge at -1 and is destroyed.
        if (obj[i].GetLocationX() + obj[i].GetWidth() >= 0
            && obj[i].GetLocationX() <= GameManager.SCREEN_WIDTH) {
          // Vertical test, reached only when the object is on screen horizontally. An object
          // wholly above 0 or wholly below the play height is destroyed.
          if (obj[i].GetLocationY() + obj[i].GetHeight() < 0
              || obj[i].GetLocationY() > GameManager.PLAY_SCREEN_HEIGHT) {
            obj[i].Destroy(true);
          }
        } else {
          obj[i].Destroy(true);
        }
      }
    }
  }

  public int GetStage() {
    return curStage;
  }

  /**
   * Changes only the number. Unlike Initial, it does not reset the counter or pools or load that
   * stage's images, so Run and Draw switch to the new branches with whatever art is already
   * loaded.
   */
  public void SetStage(int newStage) {
    curStage = newStage;
  }

  /**
   * Paints the far layer, then the stage foreground and stars, each inside its own clip rectangle.
   * It leaves the clip set to the last rectangle used, so later drawing must set its own clip.
   */
  public void Draw(Graphics g) {
    int temp1 = 0, temp2 = 0;

    // Limits the far layer to the play area rectangle.
    g.setClip(0, 0, GameManager.SCREEN_WIDTH, GameManager.PLAY_SCREEN_HEIGHT);

    // The far layer is drawn twice, 176 px apart, using bgLayer2Offset in the range -176..0, so
    // the screen width is always covered with no gap.
    g.drawImage(stageBgImg, bgLayer2Offset, 0, Graphics.TOP | Graphics.LEFT);
    g.drawImage(stageBgImg, GameManager.SCREEN_WIDTH + bgLayer2Offset, 0, Graphics.TOP | Graphics.LEFT);

    // The foreground differs by stage: stage 2 has a moving bottom strip with stars, stage 3 has
    // strips at top and bottom without stars, and the default has a sliding window with stars.
    switch (curStage) {
      case 2:
        // In stage 2 the stars are drawn before the strip, so the strip covers any star in its
        // rows, such as the one at y 164. In the default stage the stars are drawn after, on top.
        DrawStar(g);

        // The strip is repeated every 84 pixels along y 161 and clipped to 17 rows.
        temp1 = 84;
        temp2 = 161;
        g.setClip(0, temp2, GameManager.SCREEN_WIDTH, 17);
        // Three copies are shifted left by bgOffset; at bgOffset 30 they start at x -30, 54 and
        // 138.
        g.drawImage(stageImg, -bgOffset, temp2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(stageImg, temp1 - bgOffset, temp2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(stageImg, temp1 + temp1 - bgOffset, temp2, Graphics.TOP | Graphics.LEFT);
        break;
      case 3:
        temp1 = 84;
        temp2 = 161;
        g.setClip(0, temp2, GameManager.SCREEN_WIDTH, 17);
        g.drawImage(stageImg, -bgOffset, temp2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(stageImg, temp1 - bgOffset, temp2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(stageImg, temp1 + temp1 - bgOffset, temp2, Graphics.TOP | Graphics.LEFT);

        // Stage 3 repeats the strip along the top edge, clipped to rows 0 to 16.
        g.setClip(0, 0, GameManager.SCREEN_WIDTH, 17);
        // Drawn 18 pixels up, so the clip shows the image's rows 18 to 34 rather than its top.
        g.drawImage(stageImg, -bgOffset, -18, Graphics.TOP | Graphics.LEFT);
        g.drawImage(stageImg, temp1 - bgOffset, -18, Graphics.TOP | Graphics.LEFT);
        g.drawImage(stageImg, temp1 + temp1 - bgOffset, -18, Graphics.TOP | Graphics.LEFT);
        break;
      default:
        // The default stage draws one 62 by 37 window whose left edge is the screen width minus
        // bgOffset. It starts off screen and slides in until bgOffset stops at 62.
        temp1 = GameManager.SCREEN_WIDTH;
        temp2 = 141;
        g.setClip(temp1 - bgOffset, temp2, 62, 37);

        // The image is placed 38 pixels above the window top, at y 103, so the window shows its
        // rows 38 to 74.
        g.drawImage(stageImg, temp1 - bgOffset, temp2 - 38, Graphics.TOP | Graphics.LEFT);

        // Stars come last here, and DrawStar first resets the clip to the whole play area.
        DrawStar(g);
        break;
    }
  }

  /**
   * Draws the 12 stars and moves each one left. Stars therefore advance only when Draw is called
   * for stage 2 or the default stage, not on Run ticks, and their rows never change.
   */
  public void DrawStar(Graphics g) {

    g.setClip(0, 0, GameManager.SCREEN_WIDTH, GameManager.PLAY_SCREEN_HEIGHT);
    g.setColor(0xffffff);
    for (int i = 0; i < starLocX.length; i++) {
      // drawLine from x to x + 1 on the same row gives a two-pixel dash.
      g.drawLine(starLocX[i], starLocY[i], starLocX[i] + 1, starLocY[i]);
      // Three speed tiers by index: stars 0 to 3 move 1 pixel per call, 4 to 7 move 3 and 8 to 11
      // move 5, giving a layered drift.
      if (i < 4) {
        starLocX[i]--;
      } else if (i < 8) {
        starLocX[i] = starLocX[i] - 3;
      } else {
        starLocX[i] = starLocX[i] - 5;
      }
      // A star that passes x 0 reappears at the right edge on the same row. Star 10 at x 131
      // drifts to 1 after 26 calls and is reset on the 27th.
      if (starLocX[i] < 0) {
        starLocX[i] = GameManager.SCREEN_WIDTH;
      }
    }
  }
}
