// Stand-in for the PDF library's factory, handed to the writer; nothing here asks it for anything.
package D3;

public class ObjectFactory {
}
