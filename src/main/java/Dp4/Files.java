/*
 * Reads a whole file into a Source with the platform charset; any failure logs and gives an empty
 * Source.
 */
package Dp4;

import java.io.File;

public class Files {
 public static Source IFile(String fn) {
   try {
     return new Source(new String(java.nio.file.Files.readAllBytes(new File(fn).toPath())));
   } catch (Exception e) {
     OP.WrStr("*** cannot read "+fn+"\n");
     return new Source("");
   }
 }
}
