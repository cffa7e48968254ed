// Stand-in for the PDF library's factory of byte sources. Whatever kind and flag are asked for,
// this one reads the whole file into memory.
package D2;

import C3.ByteSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ByteSourceFactory {
    public boolean a;

    public ByteSourceFactory(int kind) {
    }

    public ByteSource createSource(String path) throws IOException {
        return new ByteSource(Files.readAllBytes(Paths.get(path)));
    }
}
