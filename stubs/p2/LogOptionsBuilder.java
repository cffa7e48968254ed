// Stand-in for the logging library's options builder; g_2.o() switches both options off.
package p2;

public class LogOptionsBuilder {
    public boolean h;
    public Boolean f;
}
