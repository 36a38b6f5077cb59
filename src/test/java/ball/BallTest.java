/*
 * Drives the game without a window by painting the Ball component into off-screen images and
 * reading back pixel colours and public fields. newGame takes the scroll bar and the Ball from a
 * fresh ballMove and stops the timer, so only the paint calls made here move the game. frames and
 * until paint steps, and ballAt finds the ball from its blue pixels. Each test builds its own
 * game, and newGame reassigns the shared bar field each time.
 */
package ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.function.Predicate;

import javax.swing.JScrollBar;

import org.junit.Test;

//Runs the game headless: each painted frame is one game step.

public class BallTest
{
  /**
   * Pixels are compared as exact ARGB ints, so only pixels drawn in exactly Color.blue count as
   * ball or paddle.
   */
  private static final int BLUE = Color.blue.getRGB();
  /**
   * Set by newGame and used by tests to move the player's paddle.
   */
  private JScrollBar bar;

  //builds the game as ballFrame does and stops its timer
  private Ball newGame()
  {
    Ball ball = null;
    // If several scroll bars are present, the last one wins; if no Ball is found, ball stays null
    // and the suspend call throws.
    for (Component c : new ballMove().getComponents())
    {
      if (c instanceof JScrollBar)
        bar = (JScrollBar) c;
      if (c instanceof Ball)
        ball = (Ball) c;
    }
    // With the timer stopped, frames advance only when the tests paint, so positions can be traced
    // frame by frame.
    ball.suspend();
    // The size matches the 380 by 290 images painted in frames, so test coordinates line up with
    // the component.
    ball.setSize(380, 290);
    return ball;
  }

  //paints n frames and returns the last one
  private static BufferedImage frames(Ball ball, int n)
  {
    BufferedImage image = null;
    for (int k = 0; k < n; k++)
    {
      // A fresh image per frame means the returned image shows only the last paint, with nothing
      // left from earlier frames.
      image = new BufferedImage(380, 290, BufferedImage.TYPE_INT_RGB);
      Graphics g = image.getGraphics();
      ball.paintComponent(g);
      g.dispose();
    }
    return image;
  }

  //paints frames until done holds and returns that frame
  private static BufferedImage until(Ball ball, Predicate<BufferedImage> done)
  {
    // fail throws an AssertionError, so the return after it is never reached and is only there for
    // the compiler.
    for (int k = 0; k < 5000; k++)
    {
      BufferedImage image = frames(ball, 1);
      if (done.test(image))
        return image;
    }
    fail("never happened");
    return null;
  }

  //centre of the blue ball between the paddles, or null when it is not there
  private static Point ballAt(BufferedImage image)
  {
    int minX = 999, maxX = -1, minY = 999, maxY = -1;
    // Only columns 26 to 354 are scanned, which leaves out the blue paddles at x 15 and x 360.
    for (int x = 26; x < 355; x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == BLUE)
        {
          minX = Math.min(minX, x);
          maxX = Math.max(maxX, x);
          minY = Math.min(minY, y);
          maxY = Math.max(maxY, y);
        }
    // maxX stays -1 when no blue pixel is found. The +1 rounds the centre up: a ball covering x
    // 200 to 209 gives (200 + 209 + 1) / 2 = 205.
    return maxX < 0 ? null : new Point((minX + maxX + 1) / 2, (minY + maxY + 1) / 2);
  }

  private static int ballX(BufferedImage image)
  {
    // Returning -1 when the ball is absent makes checks such as ballX(i) > 0 fail while it is
    // hidden.
    Point at = ballAt(image);
    return at == null ? -1 : at.x;
  }

  @Test
  public void startShowsFieldPaddlesBallAndPowerBlock()
  {
    Ball ball = newGame();
    BufferedImage image = frames(ball, 1);
    assertEquals(Color.green.getRGB(), image.getRGB(2, 100));
    assertEquals(Color.green.getRGB(), image.getRGB(195, 100));
    assertEquals(BLUE, image.getRGB(15, 22));
    assertEquals(BLUE, image.getRGB(360, 150));
    assertEquals(Color.red.getRGB(), image.getRGB(ball.powerX + 3, ball.powerY + 3));
    // Between the first and second frames the ball moves 5 pixels right and 5 down.
    assertEquals(new Point(205, 155), ballAt(image));
    assertEquals(new Point(210, 160), ballAt(frames(ball, 1)));
    assertEquals(0, ball.level);
    assertEquals(3, ball.lives);
    assertEquals(0, ball.scoreH + ball.scoreC);
  }

  @Test
  public void scrollBarMovesThePlayersPaddle()
  {
    Ball ball = newGame();
    BufferedImage image = frames(ball, 1);
    assertEquals(BLUE, image.getRGB(15, 22));
    assertFalse(image.getRGB(15, 21) == BLUE);
    // The paddle's top moves from row 22 to row 122, and the paddle covers rows 122 to 161, forty
    // rows.
    bar.setValue(50);
    image = frames(ball, 1);
    assertFalse(image.getRGB(15, 121) == BLUE);
    assertEquals(BLUE, image.getRGB(15, 122));
    assertEquals(BLUE, image.getRGB(15, 161));
    assertFalse(image.getRGB(15, 162) == BLUE);
  }

  @Test
  public void playersHitScoresAndPaddleMovingUpTurnsTheBallUp()
  {
    Ball ball = newGame();
    for (int v = 20; v > 0; v--)
      bar.setValue(v); //the paddle moves up
    ball.pattleHeight = 1000; //every ball is hit
    Point earlier = null, before = null, hit = null;
    // earlier, before and hit hold the last three positions, so the frame where scoreH first
    // becomes 1 can be compared with the two before it. The frameCount cap ends the loop if no hit
    // happens.
    while (ball.scoreH == 0 && ball.frameCount < 500)
    {
      earlier = before;
      before = hit;
      hit = ballAt(frames(ball, 1));
    }
    assertEquals(1, ball.scoreH);
    assertTrue(hit.x > before.x);
    //the ball was moving down and now moves down less
    assertTrue(hit.y - before.y < before.y - earlier.y);
  }

  @Test
  public void computersPaddleFollowsAndReturnsTheBall()
  {
    Ball ball = newGame();
    BufferedImage image = until(ball, i -> ball.scoreC == 1);
    Point at = ballAt(image);
    // The computer's paddle covers the ball's row but not rows 30 above or below it.
    assertEquals(BLUE, image.getRGB(360, at.y));
    assertFalse(image.getRGB(360, at.y - 30) == BLUE);
    assertFalse(image.getRGB(360, at.y + 30) == BLUE);
    assertTrue(ballX(frames(ball, 1)) < at.x);
  }

  @Test
  public void ballBouncesOffTopAndBottom()
  {
    Ball ball = newGame();
    int top = 999, bottom = 0;
    for (int k = 0; k < 90; k++)
    {
      int y = ballAt(frames(ball, 1)).y;
      top = Math.min(top, y);
      bottom = Math.max(bottom, y);
    }
    // Over 90 frames the ball's centre reaches row 30 at the top and row 235 at the bottom and
    // turns back at both.
    assertEquals(30, top);
    assertEquals(235, bottom);
  }

  @Test
  public void missCostsALifeUntilGameOver()
  {
    Ball ball = newGame();
    ball.pattleHeight = 0; //the paddle at the top misses every ball
    Point at = ballAt(until(ball, i -> ball.lives == 2));
    assertEquals(205, at.x);
    // After a miss, the ball restarts at x 205 with its centre at y 95 or 105.
    assertEquals(5, Math.abs(at.y - 100));
    until(ball, i -> ball.gameOver);
    assertEquals(0, ball.lives);
    //the ball bounces at the left edge and comes back
    until(ball, i -> ballX(i) > 0 && ballX(i) < 40);
    until(ball, i -> ballX(i) > 200);
    assertEquals(0, ball.lives);
  }

  @Test
  public void levelsSpeedUpShrinkThePaddleAndGiveLivesAndBlocks()
  {
    Ball ball = newGame();
    ball.pattleHeight = 1000; //no miss
    ball.powerX = -500; //no block is hit
    frames(ball, 1); //the first frame's block
    for (int level = 1; level <= 26; level++)
    {
      int lives = ball.lives, height = ball.pattleHeight;
      boolean lifeUp = level == 2 || level == 8 || level == 20 || level == 26;
      // The test relies on these two settings making the next painted frame advance one level.
      ball.powerblock = false;
      ball.levelswitch = 3;
      frames(ball, 1);
      assertEquals(level, ball.level);
      // Expected delays are 50 at level 1, 30 at level 2, 20 at levels 3 to 9 and 10 from level 10
      // on.
      assertEquals(level == 1 ? 50 : level == 2 ? 30 : level < 10 ? 20 : 10, ball.timer.getDelay());
      assertEquals(lives + (lifeUp ? 1 : 0), ball.lives);
      //the paddle shrinks and a block shows at 5, 8, ... 26; a block also at 2
      assertEquals(level % 3 == 2 && level > 2, ball.pattleHeight < height);
      assertEquals(level % 3 == 2, ball.powerblock);
      if (level == 17)
        assertEquals(height - 5, ball.pattleHeight);
      //each "Life Up!" shows for 40 frames
      int shown = ball.liveUp ? 1 : 0;
      // The cap of 100 frames ends the loop if liveUp never clears.
      while (ball.liveUp && shown < 100)
      {
        frames(ball, 1);
        shown++;
      }
      assertEquals(lifeUp ? 40 : 0, shown);
    }
  }

  @Test
  public void everyPowerBlockGivesItsBonusOnce()
  {
    Ball ball = newGame();
    int lives = ball.lives, score = ball.scoreH, height = ball.pattleHeight;
    // The three kinds together should add one life, 5 points and 10 to the paddle height.
    for (int kind : new int[] {8, 5, 0}) //L, P, B
    {
      Point at = ballAt(frames(ball, 1));
      ball.powerblock(kind);
      ball.powerX = at.x; //the ball overlaps the block for the next frames
      ball.powerY = at.y;
      frames(ball, 5);
      assertFalse(ball.powerblock);
    }
    assertEquals(lives + 1, ball.lives);
    assertEquals(score + 5, ball.scoreH);
    assertEquals(height + 10, ball.pattleHeight);
  }

  @Test
  public void superBallFlashesAfterMoreThanTenHitsUntilAMiss()
  {
    Ball ball = newGame();
    ball.pattleHeight = 1000; //every ball is hit
    // With up to 10 hits the ball is drawn in every frame; after the 11th it is missing from at
    // least one frame in 20.
    until(ball, i -> ball.supperball == 10);
    for (int k = 0; k < 20; k++)
      assertNotNull(ballAt(frames(ball, 1)));
    until(ball, i -> ball.supperball == 11);
    boolean flashed = false;
    for (int k = 0; k < 20; k++)
      flashed |= ballAt(frames(ball, 1)) == null;
    assertTrue(flashed);
    ball.pattleHeight = 0;
    int lives = ball.lives;
    until(ball, i -> ball.lives < lives);
    for (int k = 0; k < 20; k++)
      assertNotNull(ballAt(frames(ball, 1)));
  }

  @Test
  public void restartAfterGameOverStartsANewGame()
  {
    Ball ball = newGame();
    ball.pattleHeight = 0; //the paddle at the top misses every ball
    until(ball, i -> ball.gameOver);
    // These values stand for a game in progress, and restart must reset them.
    ball.level = 4;
    ball.scoreH = 7;
    ball.pattleS = 1; //a B block taken at level 4
    ball.oldPattleH = 35;
    ball.restart();
    assertEquals(0, ball.level);
    assertEquals(3, ball.lives);
    assertEquals(0, ball.scoreH + ball.scoreC);
    assertEquals(100, ball.timer.getDelay());
    BufferedImage image = frames(ball, 1);
    assertEquals(new Point(205, 155), ballAt(image));
    assertEquals(BLUE, image.getRGB(15, 22));
    frames(ball, 30);
    // After restart, with pattleS 1 and oldPattleH 35, the paddle height is 40 within 30 frames.
    assertEquals(40, ball.pattleHeight);
    ball.pattleHeight = 0;
    until(ball, i -> ball.lives == 2);
    ball.pattleHeight = 1000;
    until(ball, i -> ball.scoreH == 1);
  }

  @Test
  public void suspendStopsAndNumChangeSetsTheFrameTime()
  {
    // A Ball built directly starts with its timer already running.
    Ball ball = new Ball();
    assertTrue(ball.timer.isRunning());
    ball.numChange(42);
    assertEquals(42, ball.timer.getDelay());
    ball.suspend();
    assertFalse(ball.timer.isRunning());
  }
}
