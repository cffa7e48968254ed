// Stand-in for the PDF library's table of changed objects: its entries and their count.
package E3;

public class ChangedObjects {
    public ChangedObject[] entries = new ChangedObject[0];
    public int count;
}
