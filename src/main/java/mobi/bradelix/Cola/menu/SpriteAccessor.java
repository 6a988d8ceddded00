/*
 * Lets the tween engine read and write a sprite's x, y, both, or rotation.
 */
package mobi.bradelix.Cola.menu;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
   public static final int X = 1, Y = 2, XY = 3, ANGLE = 4;

   /**
    * Returns how many values it wrote: 1 for X, Y and ANGLE, and 2 for XY, so returnValues needs
    * room for two. Unknown types return -1 and trip the assert when assertions are enabled.
    */
   public int getValues(Sprite s, int tweenType, float[] returnValues) {

      int retVal = 1;
      switch(tweenType) {
         case X:     returnValues[0] = s.getX(); break;
         case Y:     returnValues[0] = s.getY(); break;
         case XY:    returnValues[0] = s.getX(); returnValues[1] = s.getY(); retVal = 2; break;
         case ANGLE: returnValues[0] = s.getRotation(); break;
         default:    assert false; retVal = -1;
      }
      return retVal;
   }

   public void setValues(Sprite s, int tweenType, float[] newValues) {

      switch(tweenType) {
         case X:     s.setX(newValues[0]); break;
         case Y:     s.setY(newValues[0]); break;
         case XY:    s.setX(newValues[0]); s.setY(newValues[1]); break;
         case ANGLE: s.setRotation(newValues[0]); break;
         default:    assert false; break;
      }
   }
}
