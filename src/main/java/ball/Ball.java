package ball;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * All game rules run inside paintComponent; the timer only requests a repaint, so each paint is
 * one game step.
 */
public class Ball extends JPanel implements ActionListener
{
	int powerblockHit = 0, liveUpFrames = 0, livesOut = 0;
	private int delay = 80;
	int oldLR;
	int LR, speedChange, pattleCalls = 0;
//set up timer
	protected Timer timer = new Timer(delay,this);
	int speedControl = 0, level = 0, levelswitch = 0;
//set up values for ball and pattles
	private int x = 200, y = 150, x2 = 200, y2 = 150;
	boolean ball2On = false;
	private int radius = 10, dx = 5, dy = 5;
	private int pattleY = 0, pattleY2 = 100;
	int pattleHeight = 40;
	private int d = 30;
	int frameCount = 0;
	int check = 0;
	boolean firstBlock = true;
	int one = 1, two = 2, scoreH = 0, lives = 3,scoreC = 0;
	boolean timerG = true, pattleMove = false, pattleMove2 = false;
	boolean firstTime = true;
	//for disply message when you win or lose
	String againS;
	int powerTextX, powerTextY;
	boolean liveUp = false;
	int supperball = 0, powerX = 183, powerY = 200, randomP;
	boolean powerblock = false;// stores powerup picture ect.
	int powerUP = 0; //0: no power 1: lives 2: pointes 3: bigger pattle
	boolean powerUpGo = false;//odd fix for powerups
	int pattleS = 0, shrinkFrames = 0, oldPattleH;
	//to see if your lost
	boolean gameOver = false;
//start the timer
	public Ball()
	{
    timer.start();

	} //end constructor

//This methods stops the balls
	public void suspend()
	{
		timer.stop();
	}

	//this methos sets the intaval of the timer
	public void numChange(int num)
	{
		// The delay is in milliseconds, so a smaller number makes the game faster; restart sets it
		// back to 100.
		delay = num;
		timer.setDelay(delay);
	}
//repaint on every timer tick
	public void actionPerformed(ActionEvent e)
	{
		repaint();
	}
//this is to draw the graphics
	 public void paintComponent(Graphics g)
  {
  	super.paintComponent(g);
  	int random;
  	g.setColor(Color.green);
  	//draws playing feild
  	g.drawRect(2,20,376,225);
  	g.drawLine(195,20,195,245);
  	//creates score board players points
  	g.drawString("Score: " + scoreC, 320, 278);
  	g.drawString("Score: " + scoreH, 5, 278);
		g.drawString("Created by: Sam Rivers", 125, 257);
		g.drawString("SUPER PONG", 155, 17);
		g.drawString("Level " + level, 175, 280);
		//picks a random number used for the random collers
		random = (int) Math.round(Math.random() * 10);
		randomP = random;
		if(supperball>10)
			{
			switch(random)
			{
				case 1 : g.setColor(Color.red); break;
				case 2 : g.setColor(Color.blue);break;
				case 3 : g.setColor(Color.cyan);break;
				case 4 : g.setColor(Color.yellow);break;
				case 5 : g.setColor(Color.gray);break;
				case 6 : g.setColor(Color.pink);break;
				case 7 : g.setColor(Color.orange);break;
				case 8 : g.setColor(Color.white); break;
				case 9 : g.setColor(Color.magenta);break;
			}
			g.drawString("SUPER BALL", 160, 140);
			}
//helps random speed of ball
			if(random < 5)
			{
				speedChange = 2;
			}
			else
			{
				speedChange = 3;
			}
	//starts the ball game on  the left hand side
		if (firstTime == true)
		{
			pattleY = 22;
		}
		// frameCount only ever goes up, so this places a power block on the first frame only.
		frameCount++;
		if(frameCount < 2)
		//show a power block on the first frame
			powerblock(randomP);
//remember the pattle height before the bigger pattle power up
		if (powerUP == 3 && powerUpGo == true)
		{
			pattleS = 1;
			oldPattleH = pattleHeight;
		}

		// hitPowerB sets powerUpGo, and clearing it here applies the bonus on one frame only.
		if (powerUpGo == true)
		{
			switch (powerUP)
				{
					case 1:lives++;break;
					case 2: scoreH+=5;break;
					case 3:pattleHeight+=10;
				}
			powerUpGo = false;
		}
//every three pattle hits the level goes up and gets harder
		if(levelswitch == 3)
			{
			level++;
			levelswitch = 0;

			switch(level)
				{
				case 0: numChange(65);break;
				case 1: numChange(50);break;
				case 2: numChange(30);lives++;liveUp = true;powerblock(randomP);break;
				case 3: numChange(20);break;
				case 5: pattleHeight+= -5;powerblock(randomP);break;
				case 8: pattleHeight+= -5;lives++;liveUp = true;powerblock(randomP);break;
				case 10: numChange(10);break;
				case 11: pattleHeight+= -5;powerblock(randomP);break;
				case 14: pattleHeight+= -5;powerblock(randomP);break;
				case 17: pattleHeight+= -5;powerblock(randomP);break;
				case 20: pattleHeight+= -5;lives++;liveUp = true;pattleHeight+= -5;powerblock(randomP);break;
				case 23: pattleHeight+= -5;powerblock(randomP);break;
				case 26: pattleHeight+= -3;lives++;liveUp = true;powerblock(randomP);
			}
		}
		g.setColor(Color.green);
// displays the lives left based on that many lives
			switch(lives)
			{
				case 0: g.setColor(Color.red); g.drawString("Lives:",5, 260);gameOver = true;
					g.drawString("GAME OVER", 160, 140);
					break;
				case 1: g.setColor(Color.red); g.drawString("Lives: X",5, 260);
					break;
				case 2:g.setColor(Color.yellow); g.drawString("Lives: X X",5, 260);
					break;
				case 3: g.drawString("Lives: X X X",5, 260);
					break;
				case 4: g.drawString("Lives: X X X X",5, 260);
					break;
				case 5: g.drawString("Lives: X X X X X",5, 260);
					break;
				case 6: g.drawString("Lives: X X X X X X",5, 260);
					break;
				case 7: g.drawString("Lives: X X X X X X X",5, 260);
					break;
				case 8: g.drawString("Lives: X X X X X X X X",5, 260);
					break;
				case 9: g.drawString("Lives: X X X X X X X X X",5, 260);
					break;
			}
		//for pattle powerup
			if(pattleS > 0 && pattleHeight > oldPattleH)
			{
				if(shrinkFrames > 20)
				{
				pattleHeight+= -1;
				shrinkFrames = 0;
				}
				shrinkFrames++;
			}

// shows the life up message in random collers for a while
			if (liveUp == true)
			{
				liveUpFrames++;
			switch(random)
			{
				case 1 : g.setColor(Color.red); break;
				case 2 : g.setColor(Color.blue);break;
				case 3 : g.setColor(Color.cyan);break;
				case 4 : g.setColor(Color.yellow);break;
				case 5 : g.setColor(Color.gray);break;
				case 6 : g.setColor(Color.pink);break;
				case 7 : g.setColor(Color.orange);break;
				case 8 : g.setColor(Color.white); break;
				case 9 : g.setColor(Color.magenta);break;
			}
			g.drawString("Life Up!", 177, 140);
			// liveUpFrames counts frames while the message shows; it is hidden at 40.
			if(liveUpFrames >= 40)
			{
				liveUp = false;
				liveUpFrames = 0;
			}
			}
		g.setColor(Color.blue);

// display powerupblock
		if (powerblock == true)
		{
			g.setColor(Color.red);
			g.fill3DRect(powerX, powerY, 25, 25, true);
		powerTextX = powerX + 10;
		powerTextY = powerY + 16;
		g.setColor(Color.black);

		if (powerUP == 1)
		{
			g.drawString("L", powerTextX, powerTextY);
		}
		else if (powerUP == 2)
		{
			g.drawString("P", powerTextX, powerTextY);
		}
		else
			g.drawString("B", powerTextX, powerTextY);
		}
	//check if ball has hit top or bottom of wall
			if(y < 35)
			dy = Math.abs(dy);
			if(y > 230)
			dy = -Math.abs(dy);

// lose a life when the ball passes the left side
		if(gameOver != true)
		{
			// After game over the ball is no longer lost on the left; it bounces at x 10 instead.
			if(x < 0)
			{
				supperball = 0;
			lives--;
			x = 200;
			y = 100;
			dx = Math.abs(dx);
			if(random <= 5)
				dy = -Math.abs(dy);
			else
				dy = Math.abs(dy);
			}
		}
			else
			{
			if(x < 10)
			dx = Math.abs(dx);
		}
//check for hits on wall or pattle
	if(gameOver != true)
	{
		hitBlock();
		hitPowerB();
	}
	hitBlock2();
	pattle2(y);
// move the ball
	adujestBall();
// draw the pattle of your pong
	g.setColor(Color.blue);
	g.fillRect(10,pattleY,15,pattleHeight);
	g.fillRect(355,pattleY2,15,40);
//draw ball ajust for power up of supper ball
	if(supperball>10)
			{
			switch(random)
			{
				case 1 : g.setColor(Color.red); break;
				case 2 : g.setColor(Color.blue);break;
				case 3 : g.setColor(Color.cyan);break;
				case 4 : g.setColor(Color.yellow);break;
				case 5 : g.setColor(Color.gray);break;
				case 6 : g.setColor(Color.pink);break;
				case 7 : g.setColor(Color.orange);break;
				case 8 : g.setColor(Color.white); break;
				case 9 : g.setColor(Color.magenta);break;
				default: g.setColor(Color.blue);break;
			}
			}
	g.fillOval(x - radius, y - radius, radius * 2, radius *2);
}//end paintComponent method

/**
 * LRF is the scroll bar value; the paddle top is 2 * LRF + 22, e.g. 50 gives 122. oldLR is
 * refreshed every 10 calls, so hitBlock can compare it with LR to tell which way the paddle moved.
 */
public void pattle(int LRF)
  {
  	if(pattleCalls > 0)
  	{
			firstTime = false;
		}
  	pattleCalls++;
  	LR = LRF;
  	speedControl++;
  	if (speedControl == 10)
  	{
			speedControl = 0;
			oldLR = LRF;
  		}


	// pattleY starts at 0, so only this first placement uses an offset of 40.
	if(pattleY <10)
	{
			pattleY = (LRF*2) + 40;
	}
		else
		pattleY = (LRF *2) + 22;
  }

public void hitBlock()
{
	if( x < 40)
	{
		// The ball counts as hit when its bottom edge, y + radius, equals pattleY + i for some i
		// from 5 to pattleHeight + 9.
		for(int i = 5; i < pattleHeight +10; i++)
			{
				if(pattleY +i == y + radius)
			{// lefthand pattle hit
			supperball++;
			scoreH++;
			levelswitch++;
			dx =Math.abs(dx);
			if(dy <6)
			{
			if(oldLR < LR)
			{
				dy = dy + speedChange;
				if(dy == 0)
					dy = 2;
				if(dy == 1)
					dy += 2;
			}
			if(dy > -6)
			{
			if(oldLR > LR)
			{
				dy = dy - speedChange;
				if(dy == 0)
					dy = -2;
				if(dy == -1)
					dy -= 2;
			}
			}
			// A dy beyond ±6 is set to ±5.
			if(dy < -6)
			{
				dy=-5;
			}
			if(dy > 6)
			{
				dy=5;
			}
			}
			}
		}//endfor
	}
}//end method hitBlock()

/**
 * The values 7 to 10 give lives at y 50, 4 to 6 give points at y 125, and 0 to 3 give a bigger
 * paddle at y 200; the first block is never a points block.
 */
public void powerblock(int random)
{
		powerblock = true;
		powerblockHit = 0;

	 //powerblock
	  if(random > 6)//lives
			{
				powerY = 50;
				powerUP = 1;
			}
		else if(random > 3 && random < 7)//point
		{
			if(firstBlock == false)
			{
				powerY = 125;
				powerUP = 2;
			}
			else
			{
				powerY = 200;
				powerUP = 3;
			}
		}
		else//pattle power up
		{
			powerY = 200;
			powerUP = 3;

		}

	firstBlock = false;

}//end powerBlock code

public void hitBlock2()
{
	if( x >340)
	{
		for(int i = 5; i < 70; i++)
			{
				if(pattleY2 +i == y + radius*2)
			{
			dx =-Math.abs(dx);
			scoreC++;
			}
		}
	}
}
//computer pattle follows the ball
public void pattle2(int ballY)
{
	// A ball at y 150 puts the paddle top at 130, centring the 40 pixel paddle; the paddle moves
	// only while the ball's y is from 41 to 225.
	ballY = ballY - 20;//(40/2 = 20) the pointe is the center of the pattle
		if((ballY + 20<= 225) && (ballY + 20>= 41))
		{
			pattleY2 = ballY;
			}
		else
		{
			pattleMove = false;
		}
		return;
}

//moves the ball by its speed
public void adujestBall()
{
	x=x+dx;
	y=y+dy;
}

//this will restart the game
public void restart()
{
	level = 0;
	levelswitch = 0;
	x = 200;
	y = 150;
	radius = 10;
	dx = 5;
	dy = 5;
	pattleY = 0;
	pattleY2 = 100;
	pattleHeight = 40;
	d = 30;
	check = 0;
	one = 1;
	two = 2;
	scoreH = 0;
	lives = 3;
	scoreC = 0;
	timerG = true;
	pattleMove = false;
	pattleMove2 = false;
	firstTime = true;
	gameOver = false;
	pattleS = 0;
	numChange(100);
}

// need to check to see if ball has hit power balcks :)
public void hitPowerB()
{
	if(powerblock)
	{
		// These loops match when x is within 30 of powerX and y is within 30 of powerY.
		for(int u = 0; u < 31; u++)
		{
		for(int i = 0; i < 31; i++)
			{
				if(x +u == powerX +i)
			{
					//do more check
					for(int j = 0; j < 31; j++)
					{
						for(int t = 0; t < 31; t++)
						{
							if(y +t == powerY +j)
							{
							powerblock = false;
							// powerblockHit is cleared by powerblock(), so each block grants its
							// bonus once.
							if(powerblockHit == 0)
							{
							powerUpGo = true;// done to check for a bug where it counted as hitting lots of times
							powerblockHit++;
							}
							}
						}
					}//enf for j

			}
			}

		}//endfor
	}

}
}// end class Ball
