// Stand-in for the Flutter engine's surface producer callback: b() when a new surface is ready,
// d() when it is about to go.
package io.flutter.view;

public interface o_2 {
    void b();

    void d();
}
