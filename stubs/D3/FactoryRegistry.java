// Stand-in for the PDF library's factory registry: b is the default, holding the factory a.
package D3;

public class FactoryRegistry {
    public static final FactoryRegistry b = new FactoryRegistry();

    public final ObjectFactory a = new ObjectFactory();
}
