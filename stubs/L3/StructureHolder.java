// Stand-in for the PDF library's structure holder: its elements.
package L3;

import java.util.ArrayList;

public class StructureHolder {
    public ArrayList elements;
}
