// Stand-in for the PDF library's encryption settings: encryptMetadata tells whether the metadata is encrypted.
package E3;

public class EncryptionSettings {
    public boolean encryptMetadata;
}
