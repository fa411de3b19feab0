// Stands in for the browser that ran Depot4 as an applet: a frame holding the applet, then init()
// and start(). isFr stays null, so the applet runs as in a browser. Closing the window ends the
// process. Run: java -cp target/dp4-1.9.jar examples/AppletHost.java
import Dp4.If.depot4;
import Dp4.If.fram;

public class AppletHost {
  public static void main(String[] args) {
    fram f = new fram(" Depot4 applet ");
    depot4 a = new depot4();
    f.add("Center", a);
    // init and start run before the frame is shown, in the order a browser calls them.
    a.init();
    a.start();
    f.setSize(1000, 720);
    f.show();
  }
}
