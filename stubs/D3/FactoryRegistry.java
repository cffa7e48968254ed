// Stand-in for the PDF library's factory registry: DEFAULT holds the factory.
package D3;

public class FactoryRegistry {
    public static final FactoryRegistry DEFAULT = new FactoryRegistry();

    public final ObjectFactory factory = new ObjectFactory();
}
