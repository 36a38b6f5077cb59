package ball;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

//This class is to keep all of the componates together but it
//may be better to just put these in the applet class

public class ballMove extends JPanel
  implements AdjustmentListener
{
  private Ball ball = new Ball();
  private JScrollBar jsbPattle = new JScrollBar();
  public int sorce = 0;

  public void run()
  {
  }

  public ballMove()
  {
    //puts all the componates togather
    JPanel panel = new JPanel();

    ball.setBorder(BorderFactory.createEtchedBorder());

    jsbPattle.setOrientation(JScrollBar.VERTICAL);
    // The paddle starts from the scroll bar's maximum.
    ball.pattle(jsbPattle.getMaximum()); //sets the starting pattle position

    setLayout(new BorderLayout());
    add(jsbPattle, BorderLayout.WEST);
    add(ball, BorderLayout.CENTER);
    add(panel, BorderLayout.SOUTH);
    //this puts that on the screen and sets up things

    ball.setBackground(Color.black);
    jsbPattle.addAdjustmentListener(this);
  }

  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    // Each scroll bar move sets the left paddle, with the value measured from the bar's minimum.
    ball.pattle(jsbPattle.getMinimum() + e.getValue());
  }

}
