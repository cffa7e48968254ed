// Stand-in for the item type that g_2.n stores beside its name; no member of it is used.
package X1;

public interface Item {
}
