// Stand-in for the PDF library's structure holder: its elements in a.
package L3;

import java.util.ArrayList;

public class StructureHolder {
    public ArrayList a;
}
