// Stand-in for the PDF library's table of changed objects: entries X, count Y.
package E3;

public class ChangedObjects {
    public ChangedObject[] X = new ChangedObject[0];
    public int Y;
}
