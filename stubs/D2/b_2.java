// Stand-in for the PDF library's factory of byte sources. Whatever kind and flag are asked for,
// this one reads the whole file into memory.
package D2;

import C3.j_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class b_2 {
    public boolean a;

    public b_2(int kind) {
    }

    public j_2 b(String path) throws IOException {
        return new j_2(Files.readAllBytes(Paths.get(path)));
    }
}
