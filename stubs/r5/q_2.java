// Stand-in for the HTTP client's protocol versions of a status line.
package r5;

public enum q_2 {
    HTTP_1_0,
    HTTP_1_1
}
