package ball;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.JFrame;

//This class just includes the applet class.

public class ballFrame
  extends JApplet
{
  /**
   * The ballMove panel holds the game and the paddle scroll bar.
   */
  public ballFrame()
  {
    getContentPane().add(new ballMove(), BorderLayout.CENTER);
  }

  //This is the main method called when it runs
  public static void main(String[] args)
  {
    // The applet is placed in a plain frame, so all setup has to happen in the constructor.
    ballFrame applet = new ballFrame();
                //Creates frame to hold applet
    JFrame frame = new JFrame();
                //Allows it to be a window so you can close it anything like that
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                //sets the background of the frame
    frame.setBackground(Color.black);
    frame.setTitle("Bouncing Ball Control");
                //set the applet to apear in the center of the window
    frame.getContentPane().add(applet, BorderLayout.CENTER);
                //makes the window 400x340 pixels
    frame.setSize(400, 340);
    frame.setVisible(true);
  }
}
