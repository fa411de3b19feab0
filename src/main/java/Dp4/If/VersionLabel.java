/*
 * A canvas showing one string in a bold font somewhat larger than its inherited font, on an
 * optional background colour. Its size is measured lazily on the first paint or size query, with x
 * still 0 marking "not measured".
 */
package Dp4.If;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * <br>A Label class that knows which Font to use
 */
final
class VersionLabel extends Canvas {
 String  str;
 Color   col=null;
 int     x=0, y=0, d=0; ///< x,y width and height, d descent
 Font    nf=null, dfFnt=null;
 
 VersionLabel(String s) {str= s;}
 
 
 VersionLabel(String s, Color c) {str= s; col= c;}
 

 /**
  * Only one font is built: with base size 12, s1 becomes 15 and the loop ends once nf is set.
  * Width is the text width plus 30, leaving 15 px on each side; height adds 4 to ascent, leading
  * and descent.
  */
 void    cs() {
            if ((dfFnt= getFont())!=null) {
              int s= dfFnt.getSize();
              int s1= s+2;
              while (s1<3*s & nf==null) {
                nf= new Font(dfFnt.getName(),Font.BOLD,++s1);
              }
              if (nf!=null) setFont(nf);                
              FontMetrics fm= getFontMetrics(nf);
              x= 30+fm.stringWidth(str);
              y= 4+fm.getAscent()+fm.getLeading()+(d= fm.getDescent());
         }
 }
 
 
 public  Dimension  minimumSize() {return preferredSize();}
 
 
 public  void paint(Graphics g) {
         if (x==0) cs();
         if (col!=null) setBackground(col);
         // A baseline at y-2-d leaves 2 px above the ascent and leading and 2 px below the
         // descent.
         g.drawString(str,15,y-2-d);
 }
 
 
 public  Dimension  preferredSize() {
         if (x==0) cs();
         return new Dimension(x+1,y+1);
 } 
}
