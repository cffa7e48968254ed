// Stand-in for the PDF library's encryption helper; this writer never encrypts.
package L3;

public class EncryptionHelper {
}
