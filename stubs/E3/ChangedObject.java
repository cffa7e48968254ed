// Stand-in for an entry of the PDF library's table of changed objects.
package E3;

public class ChangedObject {
}
