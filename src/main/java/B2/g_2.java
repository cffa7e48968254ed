/*
 * Bundles several unrelated jobs in one final class. The four fields change meaning with the
 * constructor used: X is a kind tag, and Z, Y and e0 hold the payload for that kind. One use
 * builds immutable maps from key/value pairs packed side by side in the Object array Z, with Y
 * counting the pairs. Other uses parse an XML color resource into a shader or color state list,
 * guess a text encoding from leading bytes, parse or print an HTTP status line, attach a surface
 * to a platform view, and encode a log event. The largest path, l and then m, reads the PDF at the
 * path in Z, turns its image streams into scaled JPEGs at quality Y, strips form widgets, and
 * writes the result to the path in e0. Callers must pair the methods with the matching
 * constructor, since the methods cast the fields to the types they expect.
 */
package B2;

import D.PageRefs;

import E3.ChangedObject;
import E3.ChangedObjects;
import E3.ConformanceChecks;
import E3.EncryptionSettings;
import E3.FileReference;
import E3.FileStream;
import E3.FilterHandlers;
import E3.FontDetails;
import E3.FormXObject;
import E3.IccProfile;
import E3.PagePosition;
import E3.PdfArray;
import E3.PdfBody;
import E3.PdfBoolean;
import E3.PdfDate;
import E3.PdfDictionary;
import E3.PdfDocument;
import E3.PdfIndirectReference;
import E3.PdfInfo;
import E3.PdfName;
import E3.PdfNumber;
import E3.PdfOCProperties;
import E3.PdfObject;
import E3.PdfReader;
import E3.PdfRectangle;
import E3.PdfResource;
import E3.PdfStream;
import E3.PdfString;
import E3.PdfTemplate;
import E3.PdfWriter;
import E3.ResourceMerger;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Surface;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.SerializeOptions;

import io.flutter.view.TextureRegistry;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.zip.DeflaterOutputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import p2.LogOptionsBuilder;

import r2.LogEncoders;
import r2.LogMessage;
import r2.LogOptions;

import w.LogEvent;

import y3.Rectangle;
import y3.Version;

/**
 * Serves as a surface-producer callback when built with a platform-views controller in Z, a view
 * id in Y and a surface producer in e0; the cleanup callback does nothing.
 */
public final class g_2 implements TextureRegistry.SurfaceProducer.Callback {
    /**
     * Kind tag, set once by the constructor. toString prints a status line only for 10, and f
     * treats 0 as the pair array and any other kind as a byte buffer.
     */
    public final int X;
    /**
     * Object payload whose type depends on the kind: pair array, shader, response body, log event,
     * HTTP protocol, byte buffer, token, PDF input path or views controller.
     */
    public Object Z;
    /**
     * Integer payload: number of stored pairs, byte count for g, default color, status code, byte
     * limit, JPEG quality or view id.
     */
    public int Y;
    /**
     * Second object payload: pending duplicate-key error, color state list, message, log options
     * builder, cached encoding name, expiration timestamp, output path or surface producer.
     */
    public Object e0;

    /**
     * Kind 7, starting with an empty eight-slot Object array and a zero count.
     */
    public g_2() {
        this.X = 7;
        this.Z = new Object[8];
        this.Y = 0;
    }

    /**
     * Pair-array kind 0: keys and values alternate, so capacity entries need twice as many slots;
     * for example, 4 entries reserve 8 slots.
     */
    public g_2(int capacity) {
        this.X = 0;
        this.Z = new Object[capacity * 2];
        this.Y = 0;
    }

    /**
     * Complex-color kind 6. e passes either a shader with a null list, or a null shader with a
     * list and that list's default color.
     */
    public g_2(Shader shader, ColorStateList colorStateList, int defaultColor) {
        this.X = 6;
        this.Z = shader;
        this.e0 = colorStateList;
        this.Y = defaultColor;
    }

    /**
     * Kind 9 keeps a status code, a message and a body list.
     */
    public g_2(int statusCode, String message, ArrayList bodyContent) {
        this.X = 9;
        this.Y = statusCode;
        this.e0 = message;
        this.Z = bodyContent;
    }

    /**
     * Log kind 8: o fills in the fresh options builder in e0 later. The encoder registry is set up
     * here and again in o.
     */
    public g_2(LogEvent event, int maxBytes) {
        this.X = 8;
        this.e0 = new LogOptionsBuilder();
        this.Z = event;
        LogEncoders.createInstance();
        this.Y = maxBytes;
    }

    /**
     * Sets only the kind. Z, Y and e0 stay at their defaults of null and 0, and the byte argument
     * is not read.
     */
    public g_2(int kind, byte unused) {
        this.X = kind;
    }

    /**
     * Generic form. i passes the protocol, status code, message and kind 10; the surface callback
     * and the PDF methods read the same three slots as their inputs.
     */
    public g_2(Object first, int number, Object second, int kind) {
        this.X = kind;
        Z = first;
        Y = number;
        e0 = second;
    }

    @Override
    public void onSurfaceAvailable() {
        B1.PlatformViewsController owner = (B1.PlatformViewsController) this.Z;
        int i = this.Y;
        g4.PlatformView view = owner.views.get(i);

        // The view id in Y is looked up in the controller's view map; when no view is registered
        // under that id, nothing is attached.
        if (view != null) {
            TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.e0;
            Surface surface = surfaceProducer.getSurface();
            // Throws if the producer returns no surface, so attachSurface never receives a null.
            Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
            owner.attachSurface(surface, view, null);
        }
    }

    @Override
    public void onSurfaceCleanup() {}

    /**
     * Builds the immutable map from the first Y pairs in Z. A duplicate key recorded in e0 is
     * thrown as its exception. create receives this builder, so the check after the call also
     * catches a duplicate recorded during the build.
     */
    public RegularImmutableMap c() {
        DuplicateKey rejection = (DuplicateKey) this.e0;
        if (rejection != null) {
            throw rejection.exception();
        }

        RegularImmutableMap result = RegularImmutableMap.create(this.Y, (Object[]) this.Z, this);

        rejection = (DuplicateKey) this.e0;
        if (rejection != null) {
            throw rejection.exception();
        }

        return result;
    }

    /**
     * Inflates a complex color resource: a root gradient tag becomes a shader, a root selector tag
     * becomes a color state list, and any other root tag throws. The result holds the shader in Z
     * or the list in e0, which is what h tests.
     */
    public static g_2 e(Resources r, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {

        XmlResourceParser parser = r.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;

        // Skips text, comments and other events up to the first start tag; reaching the end of the
        // document first means the resource has no root element.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }

        if (type != XmlPullParser.START_TAG) {

            throw new XmlPullParserException("No start tag found");

        }

        String name = parser.getName();

        switch (name) {

            case "gradient":
                // Reads the tag name again and requires it to equal gradient before any attributes
                // are read.
                String tagName = parser.getName();
                if (!tagName.equals("gradient")) {
                    throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + tagName);
                }

                // Each attribute is read only when TypedArrayUtils.hasAttribute finds it on the tag.
                // Otherwise it stays 0.
                TypedArray a = n0.TypedArrayUtils.obtainAttributes(r, theme, attrs, k0.Styleable.GRADIENT_COLOR);

                float startX = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "startX")) {
                    // The numeric indices given to getFloat, getInt and getColor are positions in
                    // the GRADIENT_COLOR styleable array passed to obtainAttributes, so they must
                    // follow that array's order.
                    startX = a.getFloat(8, 0);
                }

                float startY = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "startY")) {
                    startY = a.getFloat(9, 0);
                }

                float endX = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "endX")) {
                    endX = a.getFloat(10, 0);
                }

                float endY = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "endY")) {
                    endY = a.getFloat(11, 0);
                }

                float centerX = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "centerX")) {
                    centerX = a.getFloat(3, 0);
                }

                float centerY = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "centerY")) {
                    centerY = a.getFloat(4, 0);
                }

                int gradientType = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "type")) {
                    gradientType = a.getInt(2, 0);
                }

                int startColor = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "startColor")) {
                    startColor = a.getColor(0, 0);
                }

                // hasCenterColor later chooses between two and three fallback stops; a center
                // color value of 0 still counts when the attribute is present.
                boolean hasCenterColor = n0.TypedArrayUtils.hasAttribute(parser, "centerColor");
                int centerColor = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "centerColor")) {
                    centerColor = a.getColor(7, 0);
                }

                int endColor = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "endColor")) {
                    endColor = a.getColor(1, 0);
                }

                int tileMode = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "tileMode")) {
                    tileMode = a.getInt(6, 0);
                }

                float gradientRadius = 0;
                if (n0.TypedArrayUtils.hasAttribute(parser, "gradientRadius")) {
                    gradientRadius = a.getFloat(5, 0);
                }

                // The typed array is recycled before the child loop reuses the variable for each
                // item's attributes.
                a.recycle();

                // Load all of the items.
                ArrayList<Float> positions = new ArrayList<>(20);
                ArrayList<Integer> colors = new ArrayList<>(20);
                // innerDepth is one level below the gradient tag. The loop ends at the end of the
                // document or at an end tag shallower than innerDepth, which is the gradient's own
                // closing tag.
                int depth, innerDepth = parser.getDepth() + 1;
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT &&
                        ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }
                    // Only direct children of the gradient are examined; deeper tags and children
                    // not named item are passed over.
                    if (depth <= innerDepth) {
                        if (parser.getName().equals("item")) {
                            a = n0.TypedArrayUtils.obtainAttributes(r, theme, attrs, k0.Styleable.GRADIENT_COLOR_ITEM);
                            // Each item needs both color (index 0) and offset (index 1). An item
                            // missing either one throws, even if earlier items were fine.
                            boolean hasColor = a.hasValue(0);
                            boolean hasOffset = a.hasValue(1);
                            if (hasColor && hasOffset) {
                                int color = a.getColor(0, 0);
                                float offset = a.getFloat(1, 0);
                                a.recycle();
                                colors.add(color);
                                positions.add(offset);
                            } else {
                                throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                            }
                        }
                    }
                }

                Z1.ColorStops colorStops = null;
                // Any item list wins over startColor, centerColor and endColor; those attributes
                // are used only when no items were read.
                if (colors.size() > 0) {
                    colorStops = new Z1.ColorStops(colors, positions);
                }

                if (colorStops == null) {
                    if (hasCenterColor) {
                        // Three stops when centerColor was given, two stops otherwise; an absent
                        // start or end color is 0.
                        colorStops = new Z1.ColorStops(startColor, centerColor, endColor);
                    } else {
                        colorStops = new Z1.ColorStops(startColor, endColor);
                    }
                }

                Shader shader;
                switch (gradientType) {

                    // Type values follow GradientDrawable. Radial and sweep have their own cases,
                    // and every other value, including the default 0, gives a linear gradient.
                    case GradientDrawable.RADIAL_GRADIENT: {
                        // A radial gradient needs a positive radius; an absent gradientRadius
                        // stays 0 and throws here.
                        if (gradientRadius <= 0) {
                            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' " + "attribute with radial type");
                        }
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        // tileMode 1 maps to REPEAT and 2 to MIRROR; 0, an absent attribute or any
                        // other value keeps CLAMP.
                        switch (tileMode) {
                            case 1:
                                mode = Shader.TileMode.REPEAT;
                                break;
                            case 2:
                                mode = Shader.TileMode.MIRROR;
                                break;
                        }
                        shader = new RadialGradient(centerX, centerY, gradientRadius,
                                colorStops.colors, colorStops.offsets, mode);
                        break;
                    }
                    case GradientDrawable.SWEEP_GRADIENT: {
                        // A sweep gradient takes no radius or tile mode, so those attributes have
                        // no effect for this type.
                        shader = new SweepGradient(centerX, centerY,
                                colorStops.colors, colorStops.offsets);
                        break;
                    }
                    default: {
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        switch (tileMode) {
                            case 1:
                                mode = Shader.TileMode.REPEAT;
                                break;
                            case 2:
                                mode = Shader.TileMode.MIRROR;
                                break;
                        }
                        shader = new LinearGradient(startX, startY, endX, endY,
                                colorStops.colors, colorStops.offsets, mode);
                    }
                }
                // Gradient result: shader set, no state list, default color 0.
                return new g_2(shader, null, 0);
            case "selector":
                // Selector parsing continues from the current parser position with the same
                // attributes and theme.
                ColorStateList colorStateList = n0.ColorStateListInflaterCompat.createFromXmlInner(r, parser, attrs, theme);
                int defaultColor = colorStateList.getDefaultColor();
                // The list's default color is stored in Y next to the list itself.
                return new g_2(null, colorStateList, defaultColor);
            default:
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * True only for a selector result whose list varies by state; a gradient result has a shader
     * in Z and so gives false here.
     */
    public boolean h() {
        return this.Z == null && this.e0 != null && ((ColorStateList) this.e0).isStateful();
    }

    /**
     * Guesses the encoding of the first Y bytes of Z and caches the name in e0, so later calls
     * return it without reading Z again. Zero bytes among the first positions pick UTF-16 or
     * UTF-32 and their byte order.
     */
    public String g() {
        byte[] bytes;
        String encodingDetected = (String) this.e0;
        if (encodingDetected != null)
            return encodingDetected;
        // Fewer than two bytes cannot show a byte order, so UTF-8 is assumed and cached.
        if (this.Y < 2) {
            this.e0 = "UTF-8";
            return "UTF-8";
        }
        bytes = (byte[]) this.Z;
        // A leading zero means a big-endian wide form. Two zeros followed by FE FF give UTF-32BE,
        // two zeros otherwise give plain UTF-32, and a single leading zero gives UTF-16BE.
        if (bytes[0] == 0) {
            if (this.Y >= 4 && bytes[1] == 0) {
                if ((bytes[2] & 0xff) == 0xFE && (bytes[3] & 0xff) == 0xFF) {
                    this.e0 = "UTF-32BE";
                    return "UTF-32BE";
                } else {
                    this.e0 = "UTF-32";
                    return "UTF-32";
                }
            } else {
                this.e0 = "UTF-16BE";
                return "UTF-16BE";
            }
        }
        // A first byte below 128 followed by a non-zero byte gives UTF-8; followed by a zero it is
        // little-endian. For example, bytes 41 00 42 00 give UTF-16LE and 41 00 00 00 give
        // UTF-32LE.
        if ((bytes[0] & 0xff) < 128) {
            if (bytes[1] != 0) {
                this.e0 = "UTF-8";
                return "UTF-8";
            } else {
                if (this.Y >= 4 && bytes[2] == 0) {
                    this.e0 = "UTF-32LE";
                    return "UTF-32LE";
                } else {
                    this.e0 = "UTF-16LE";
                    return "UTF-16LE";
                }
            }
        }
        // For a first byte of 128 or more, EF selects UTF-8, FE selects UTF-16, a zero third byte
        // (when at least 4 bytes are present) selects UTF-32, and anything else falls back to
        // UTF-16.
        if ((bytes[0] & 0xff) == 0xef) {
            this.e0 = "UTF-8";
            return "UTF-8";
        } else if ((bytes[0] & 0xff) == 0xfe) {
            this.e0 = "UTF-16";
            return "UTF-16";
        } else if ((this.Y >= 4 && bytes[2] == 0)) {
            this.e0 = "UTF-32";
            return "UTF-32";
        }
        this.e0 = "UTF-16";
        return "UTF-16";
    }

    /**
     * Parses an HTTP/1.x or ICY status line into protocol, three-digit code and message. Any
     * malformed line throws ProtocolException, rethrown unchecked by sneakyThrow. Example:
     * "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found".
     */
    public static g_2 i(String statusLine) {
        try {
            Protocol protocol = Protocol.HTTP_1_0;
            int statusCode;
            String message;
            int codeStart;

            if (statusLine.startsWith("HTTP/1.")) {

                // An HTTP line needs a space at index 8 right after the version, so the code
                // starts at index 9.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                codeStart = 9;
                // The minor version digit sits at index 7: 0 keeps HTTP_1_0, 1 selects HTTP_1_1,
                // and anything else throws.
                int httpMinorVersion = statusLine.charAt(7) - '0';
                switch (httpMinorVersion) {
                    case 0:
                        break;
                    case 1:
                        protocol = Protocol.HTTP_1_1;
                        break;
                    default:
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                }

            } else if (statusLine.startsWith("ICY ")) {
                // An ICY line puts the code right after the four-character prefix and keeps the
                // HTTP_1_0 protocol.
                codeStart = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            // All three code digits must be present; for example, "ICY 20" is too short and
            // throws.
            if (statusLine.length() < codeStart + 3) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            try {
                statusCode = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            // A line that ends right after the code gets an empty message. Otherwise a space must
            // follow the code, and the rest, possibly empty, is the message. Example: "ICY 200"
            // gives code 200 and message "".
            if (statusLine.length() <= codeStart + 3) {
                message = "";
            } else if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            } else {
                message = statusLine.substring(codeStart + 4);
            }

            // Kind 10 lets toString rebuild the line from Z, Y and e0.
            return new g_2(protocol, statusCode, message, 10);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Only kind 10 has a custom form. It prints HTTP/1.0 when Z is HTTP_1_0 and HTTP/1.1 for
        // any other protocol, so a line parsed from ICY prints as HTTP/1.0.
        switch (this.X) {

            case 10: {
                StringBuilder result = new StringBuilder();
                result.append(this.Z == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1")
                        .append(' ')
                        .append(this.Y);
                String message = (String) this.e0;
                // The message is appended after a space whenever it is non-null, so an empty
                // message still adds a trailing space.
                if (message != null) {
                    result.append(' ').append(message);
                }
                return result.toString();
            }

            default: {
                return super.toString();
            }
        }
    }

    /**
     * Builds a token result from the token in Z, the expiration in e0 and the value in Y. Only the
     * expiration is checked: a null e0 throws IllegalStateException naming the missing property,
     * while a null token is passed on.
     */
    public U2.InstallationTokenResult a() {
        String missing = "";
        if (this.e0 == null) {
            missing = missing + " tokenExpirationTimestamp";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        String token = (String) this.Z;
        // Unboxing requires e0 to hold a Long.
        long tokenExpirationTimestamp = (Long) this.e0;
        return new U2.InstallationTokenResult(tokenExpirationTimestamp, token, this.Y);
    }

    /**
     * Ensures room for a requested size; kind 0 counts in pairs, and every other kind counts in
     * bytes of a byte array in Z.
     */
    public void f(int minCapacity) {
        switch (this.X) {

            case 0: {
                // Each pair takes two slots, so a request for 5 pairs needs 10 slots.
                minCapacity *= 2;
                Object[] a = (Object[]) this.Z;
                if (minCapacity > a.length) {
                    int n = a.length;
                    if (minCapacity < 0) {
                        throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
                    }
                    // grow by 50%, or to the next power of two if that is still too small
                    int newCapacity = n + (n >> 1) + 1;
                    // Example: 8 slots and a request for 20 pairs (40 slots) give 8 + 4 + 1 = 13,
                    // which is too small, so highestOneBit(39) = 32 shifted left gives 64. A
                    // request for 5 pairs (10 slots) gets 13.
                    if (newCapacity < minCapacity) {
                        newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
                    }
                    // Growth that overflows int is capped at Integer.MAX_VALUE.
                    if (newCapacity < 0) {
                        newCapacity = Integer.MAX_VALUE;
                    }
                    // copyOf keeps the existing pairs and fills the new slots with null.
                    this.Z = Arrays.copyOf(a, newCapacity);
                }
                return;
            }

            default: {
                byte[] a = (byte[]) this.Z;
                if (minCapacity > a.length) {
                    // A byte buffer doubles once; for example, 16 bytes with a request of 20
                    // become 32.
                    byte[] newArray = new byte[a.length * 2];
                    int length = a.length;
                    System.arraycopy(a, 0, newArray, 0, length);
                    this.Z = newArray;
                }
            }
        }
    }

    // Re-encodes every image stream of the PDF at path Z as a scaled JPEG and writes the result.
    public void l() throws IOException {

        // Z is the input path, Y the JPEG quality from 0 to 100 handed to Bitmap.compress, and e0
        // the output path that m writes. The factory opens Z as a byte source for the reader.
        D2.ByteSourceFactory sourceFactory = new D2.ByteSourceFactory(5);
        sourceFactory.a = false;

        C3.ByteSource source = sourceFactory.createSource((String) Z);

        PdfReader reader = new PdfReader();

        // Reader fields are set by hand before parsing; written starts false so that m can write
        // this reader exactly once.
        reader.encrypted = false;
        reader.j = false;
        reader.written = false;

        reader.o = new ArrayList();
        reader.u = -1;

        reader.x = 0;
        reader.w_3 = null;

        try {
            // The source is closed before the rethrow, so a failed open leaves no file open.
            reader.lexer = PdfReader.openLexer(source);
            reader.readPdf();
        } catch (IOException ioe) {
            source.close();
            throw ioe;
        }

        PdfReader.STATE.countDocument();

        // Object numbers run from 1 up to the size of the object table, inclusive; number 0 is not
        // visited.
        int objectCount = reader.objects.size();
        for (int i = 1; i <= objectCount; ++i) {
            PdfObject object = reader.getPdfObject(i);
            // getPdfObject(i) may return null or an object that is not a stream. Those are skipped.
            boolean isStream = object != null && object.isStream();
            if (isStream) {

                FileStream dictionary = (FileStream) object;
                PdfObject filterToken = dictionary.get(PdfName.SUBTYPE);
                String filter = filterToken != null ? filterToken.toString() : null;

                // Only streams whose /Subtype is /Image are re-encoded. Every other
                // object passes through unchanged.
                if (PdfName.IMAGE.toString().equals(filter)) {

                    // Raw bytes are fetched undecoded, then decoded next with a handler table of
                    // this method's own.
                    byte[] rawImage = PdfReader.getStreamBytesRaw(dictionary);

                    N3.ExtractedImage image = new N3.ExtractedImage();
                    image.pngColorType = -1;
                    image.kind = null;

                    // The pass-through handler stands in for the JBIG2, DCT and JPX filters.
                    // Decoding stops there and stoppedAt names the filter met, leaving those bytes
                    // in their compressed image format.
                    N3.PassThroughFilter passThrough = new N3.PassThroughFilter();
                    passThrough.stoppedAt = null;

                    // The default handler map is copied, so the three replacements leave
                    // FilterHandlers.DEFAULTS unchanged.
                    HashMap imageDecoderCompressions = new HashMap(FilterHandlers.DEFAULTS);
                    imageDecoderCompressions.put(PdfName.JBIG2_DECODE, passThrough);
                    imageDecoderCompressions.put(PdfName.DCT_DECODE, passThrough);
                    imageDecoderCompressions.put(PdfName.JPX_DECODE, passThrough);
                    image.imageBytes = PdfReader.decodeBytes(rawImage, dictionary, imageDecoderCompressions);

                    // A recorded filter means the bytes are already a JBIG2, JPEG or JPEG 2000
                    // image, and only the kind is set. With no recorded filter the pixels are
                    // fully decoded and are wrapped in PNG or TIFF below.
                    PdfName decodedFilter = passThrough.stoppedAt;
                    if (decodedFilter != null) {
                        if (PdfName.JBIG2_DECODE.equals(decodedFilter)) {
                            image.kind = N3.ImageKind.JBIG2;
                        } else if (PdfName.DCT_DECODE.equals(passThrough.stoppedAt)) {
                            image.kind = N3.ImageKind.JPG;
                        } else if (PdfName.JPX_DECODE.equals(passThrough.stoppedAt)) {
                            image.kind = N3.ImageKind.JP2;
                        }
                    } else {

                        if (image.kind != null) {
                            throw new IllegalStateException(A3.Messages.getComposedMessage("Decoding.can't.happen.on.this.type.of.stream.(.1.)", image.kind));
                        }

                        image.pngColorType = -1;
                        PdfArray decode = dictionary.getAsArray(PdfName.DECODE);
                        // Width, height and bits per component come straight from the stream
                        // dictionary; the PNG bit depth is the same as the bits per component.
                        image.width = (int) dictionary.getAsNumber(PdfName.WIDTH).value;
                        image.height = (int) dictionary.getAsNumber(PdfName.HEIGHT).value;
                        image.pngBitDepth = image.bpc = (int) dictionary.getAsNumber(PdfName.BITS_PER_COMPONENT).value;

                        PdfObject colorSpaceToken = dictionary.getDirectObject(PdfName.COLOR_SPACE);
                        boolean isNamedColorSpace = colorSpaceToken instanceof PdfName;
                        image.palette = null;
                        image.icc = null;
                        image.stride = 0;

                        // decodeColorSpace sets the color type, palette, ICC data and stride that
                        // the PNG and TIFF writers below rely on; a color type left negative
                        // selects TIFF.
                        image.decodeColorSpace(colorSpaceToken, true);

                        ByteArrayOutputStream ms = new ByteArrayOutputStream();

                        // A negative pngColorType after the color-space pass selects the TIFF path.
                        // Otherwise it is used as the PNG color type.
                        if (image.pngColorType < 0) {

                            // The TIFF path handles only 8-bit CMYK; any other depth throws
                            // UnsupportedPdfException.
                            if (image.bpc != 8) {
                                throw new B3.UnsupportedPdfException(A3.Messages.getComposedMessage(image.bpc, "the.color.depth.1.is.not.supported"), null);
                            }

                            // The color space must be the name /DeviceCMYK, or an array whose first
                            // element is /ICCBased and whose dictionary has N equal to 4. Anything
                            // else throws.
                            if (!PdfName.DEVICE_CMYK.equals(colorSpaceToken)) {

                                if (!(colorSpaceToken instanceof PdfArray)) {
                                    throw new B3.UnsupportedPdfException(A3.Messages.getComposedMessage("the.color.space.1.is.not.supported", colorSpaceToken), null);
                                }

                                PdfArray colorSpace = (PdfArray) colorSpaceToken;
                                PdfObject colorSpaceFamily = colorSpace.getDirectObject(0);

                                if (!PdfName.ICC_BASED.equals(colorSpaceFamily)) {
                                    throw new B3.UnsupportedPdfException(A3.Messages.getComposedMessage("the.color.space.1.is.not.supported", colorSpaceToken), null);
                                }

                                FileStream colorSpaceDictionary = (FileStream) colorSpace.getDirectObject(1);

                                int n = (int) colorSpaceDictionary.getAsNumber(PdfName.N).value;
                                if (n != 4) {
                                    throw new B3.UnsupportedPdfException(A3.Messages.getComposedMessage(n, "N.value.1.is.not.supported"), null);
                                }

                                // The ICC bytes are kept so the TIFF gets an embedded profile
                                // field later; a plain /DeviceCMYK leaves icc null.
                                image.icc = PdfReader.getStreamBytes(colorSpaceDictionary);
                            }

                            // Four bytes per pixel; for example, a 100-pixel-wide CMYK image has
                            // 400-byte rows.
                            image.stride = image.width * 4;

                            // Build a TIFF image with LZW compression
                            A.TiffWriter tiffWriter = new A.TiffWriter(6, false);

                            // Fields are kept in a TreeMap, and the directory below is written in
                            // that map's iteration order.
                            tiffWriter.fields = new TreeMap<>();
                            tiffWriter.addField(new F3.TiffField(277, 4, 4));

                            // The four 8-bit sample sizes are stored as big-endian shorts of 2
                            // bytes each, so the field holds 8 bytes.
                            int[] bpc = {8, 8, 8, 8};
                            F3.TiffField entry = new F3.TiffField(258, 3, 4, false);
                            entry.data = new byte[8];
                            for (int i1 = 0, v = 0; i1 < 4; i1++) {
                                int val = bpc[i1];
                                entry.data[v++] = (byte) (val >> 8);
                                entry.data[v++] = (byte) (val);
                            }
                            tiffWriter.addField(entry);

                            tiffWriter.addField(new F3.TiffField(262, 5, 4));
                            tiffWriter.addField(new F3.TiffField(256, image.width, 2));
                            tiffWriter.addField(new F3.TiffField(257, image.height, 2));
                            tiffWriter.addField(new F3.TiffField(259, 5, 4));

                            tiffWriter.addField(new F3.TiffField(317, 2, 4));
                            tiffWriter.addField(new F3.TiffField(278, image.height, 2));
                            tiffWriter.addField(new F3.TiffField(new int[]{300, 1}, 282));
                            tiffWriter.addField(new F3.TiffField(new int[]{300, 1}, 283));
                            tiffWriter.addField(new F3.TiffField(296, 2, 4));
                            String producer = Version.getInstance().version;
                            // The count is the byte length plus one for a terminating zero. The
                            // extra byte of entry.data is left zero.
                            entry = new F3.TiffField(305, 2, producer.getBytes().length + 1, false);
                            byte[] content = producer.getBytes();
                            entry.data = new byte[content.length + 1];
                            System.arraycopy(content, 0, entry.data, 0, content.length);
                            tiffWriter.addField(entry);
                            ByteArrayOutputStream stripOutputStream = new ByteArrayOutputStream();

                            // All rows are compressed one after another into a single strip.
                            byte[] data = image.imageBytes;
                            int h = image.height;
                            int bytes = image.stride;

                            // The bit writer packs codes into a 256-byte buffer; with lengthPrefix
                            // false, no block lengths are written.
                            F3.LzwBitWriter byteWriter = new F3.LzwBitWriter();
                            byteWriter.out = stripOutputStream;
                            byteWriter.lengthPrefix = false;

                            // bit buffer
                            byteWriter.buffer = new byte[256];

                            // buffer position of the byte being written
                            byteWriter.index = 0;

                            // bit position in the current byte
                            byteWriter.bitsLeft = 8;

                            F3.LzwStringTable stringTable = new F3.LzwStringTable();

                            // Codes 256 and 257 are reserved for clear and end of information, so
                            // they never stand for a byte string.
                            int clearCode = 0x100;

                            int eoiCode = 0x101;

                            stringTable.lastBytes = new byte[4096];

                            stringTable.prefixes = new short[4096];

                            stringTable.lengths = new int[4096];

                            // 9973 hash slots, probed in steps of 2039, find a string by its
                            // prefix code and last byte.
                            stringTable.hashTable = new short[9973];

                            // Each reset of the table goes with codeLen = 9, both here and in the
                            // loop.
                            stringTable.clearTable(8);

                            int codeLen = 9;

                            // The stream starts with a clear code, so a decoder begins with a
                            // fresh table.
                            byteWriter.writeBits(clearCode, codeLen);

                            // -1 marks that no string is pending, so the first byte becomes the
                            // current code directly.
                            short oldCodeWord = -1;

                            // nextPhaseChange is the largest code that fits before widening: 510
                            // at 9 bits, 1022 at 10, 2046 at 11 and 4094 at 12.
                            int nextPhaseChange = (1 << codeLen) - 2;

                            byte[] codeWord = new byte[bytes];

                            int off = 0;
                            for (int row = 0; row < h; row++) {

                                System.arraycopy(data, off, codeWord, 0, bytes);

                                // horizontal differencing over 4-byte pixels
                                for (int i1 = bytes - 1; i1 >= 4; i1--) {

                                    // Walking backwards means each byte subtracts the unchanged
                                    // byte four places to its left. For example, values 10 and 14
                                    // at positions 0 and 4 become 10 and 4.
                                    codeWord[i1] -= codeWord[i1 - 4];
                                }

                                for (int col = 0; col < bytes; col++) {
                                    byte b = codeWord[col];

                                    short lookedUpCode;
                                    if (oldCodeWord == -1) {
                                        lookedUpCode = (short) (b & 0xFF);
                                    } else {
                                        // The hash mixes the byte shifted into the high half with
                                        // the prefix code; for example, b = 1 and prefix 65 give
                                        // (256 ^ 65) % 9973 = 321.
                                        int index = (((short) (b << 8) ^ oldCodeWord) & 0xffff) % 9973;
                                        while (true) {
                                            short item = stringTable.hashTable[index];
                                            // An empty slot (-1) ends the search: the string
                                            // prefix plus b has no code yet.
                                            if (item == -1) {
                                                lookedUpCode = -1;
                                                break;
                                            }
                                            if (stringTable.prefixes[item] == oldCodeWord && stringTable.lastBytes[item] == b) {
                                                lookedUpCode = item;
                                                break;
                                            }
                                            // On a collision the search steps 2039 slots forward,
                                            // wrapping at 9973.
                                            index += 2039;
                                            index %= 9973;
                                        }
                                    }

                                    // A known string keeps growing: its code becomes the prefix
                                    // for the next byte, and nothing is written yet.
                                    if (lookedUpCode != -1) {
                                        oldCodeWord = lookedUpCode;
                                        continue;
                                    }

                                    // An unknown string writes the code of its longest known
                                    // prefix, then adds prefix plus b as a new code.
                                    byteWriter.writeBits(oldCodeWord, codeLen);

                                    int newCodeWord = stringTable.addCharString(oldCodeWord, b);

                                    // When the new code passes the limit, the width grows by one
                                    // bit. At 12 bits a clear code is written instead, and both
                                    // the table and the width restart. Example: code 511 at 9 bits
                                    // moves the writer to 10 bits.
                                    if (newCodeWord > nextPhaseChange) {
                                        if (codeLen == 12) {
                                            byteWriter.writeBits(clearCode, codeLen);

                                            stringTable.clearTable(8);
                                            codeLen = 9;
                                        } else {
                                            ++codeLen;
                                        }

                                        nextPhaseChange = (1 << codeLen) - 2;
                                    }
                                    // The unmatched byte starts the next string.
                                    oldCodeWord = (short) (b & 0xFF);
                                }

                                off += bytes;
                            }

                            // Write remaining code.
                            if (oldCodeWord != -1) {
                                byteWriter.writeBits(oldCodeWord, codeLen);
                            }
                            // The end-of-information code closes the stream in the current code
                            // width.
                            byteWriter.writeBits(eoiCode, codeLen);

                            // Flush data remaining in bitBuffer
                            int bitBufferLength = byteWriter.index + (byteWriter.bitsLeft == 8 ? 0 : 1);
                            // Counts whole bytes plus one partly filled byte. bitsLeft == 8 means no
                            // bits are pending. Example: index = 3 and bitsLeft = 5 give 4 bytes.
                            if (bitBufferLength > 0) {
                                if (byteWriter.lengthPrefix) {
                                    // The block gets a length prefix only when lengthPrefix is set. Here it
                                    // is false, so the strip holds only code bytes.
                                    byteWriter.out.write(bitBufferLength);
                                }
                                byteWriter.out.write(byteWriter.buffer, 0, bitBufferLength);
                                byteWriter.buffer[0] = 0; // Clear the content of the buffer
                                byteWriter.index = 0;
                                byteWriter.bitsLeft = 8;
                            }

                            // The strip bytes become the strip field's data, and their length goes
                            // into a separate count field.
                            byte[] newData = stripOutputStream.toByteArray();
                            F3.TiffField stripData = new F3.TiffField(273, 4, 1, false);

                            stripData.data = newData;
                            tiffWriter.addField(stripData);
                            tiffWriter.addField(new F3.TiffField(279, newData.length, 2));
                            if (image.icc != null) {

                                // Profile bytes are attached only for ICC-based input.
                                F3.TiffField icc = new F3.TiffField(34675, 7, image.icc.length, false);

                                icc.data = image.icc;
                                tiffWriter.addField(icc);
                            }

                            // Big-endian header: MM, the value 42, then offset 8 to the directory,
                            // which follows right after the header.
                            ms.write('M');
                            ms.write('M');
                            ms.write(0);
                            ms.write(42);

                            A.TiffWriter.writeInt(8, ms);

                            TreeMap ifds = (TreeMap) tiffWriter.fields;
                            A.TiffWriter.writeShort(ifds.size(), ms);
                            // First offset for out-of-line data: 8 header bytes, 2 count bytes, 12
                            // per entry and 4 for the next-directory offset; for example, 14
                            // fields give 182.
                            int offset = ifds.size() * 12 + 14;
                            for (Object o : ifds.values()) {

                                entry = (F3.TiffField) o;
                                // Data is padded to an even length, so 7 bytes take 8. Data of up
                                // to 4 bytes is stored inline in the entry itself.
                                int len = (entry.data.length + 1) & ~1;
                                if (len > 4) {
                                    entry.offset = offset;
                                    offset += len;
                                }
                                A.TiffWriter.writeShort(entry.tag, ms);
                                A.TiffWriter.writeShort(entry.fieldType, ms);
                                A.TiffWriter.writeInt(entry.count, ms);

                                if (entry.data.length <= 4) {
                                    ms.write(entry.data);
                                    for (int i1 = entry.data.length; i1 < 4; ++i1) {
                                        ms.write(0);
                                    }
                                } else {
                                    A.TiffWriter.writeInt(entry.offset, ms);
                                }
                            }

                            // A zero next-directory offset means this is the only directory.
                            A.TiffWriter.writeInt(0, ms);

                            // The second pass writes out-of-line data in the same order the
                            // offsets were assigned, padding odd lengths with a zero byte so the
                            // offsets stay correct.
                            for (Object o : ifds.values()) {
                                entry = (F3.TiffField) o;
                                if (entry.data.length <= 4) {
                                    continue;
                                }

                                ms.write(entry.data);
                                if ((entry.data.length & 1) == 1) {
                                    ms.write(0);
                                }
                            }

                            image.kind = N3.ImageKind.CCITT;
                            image.imageBytes = ms.toByteArray();
                        } else {
                            // Build a PNG image
                            F3.PngWriter writer = new F3.PngWriter();

                            writer.out = ms;
                            // The PNG starts with its fixed signature, followed in order by IHDR,
                            // optional iCCP and PLTE, then IDAT and IEND.
                            ms.write(F3.PngWriter.SIGNATURE);

                            // A 1-bit image with a /Decode array of [1 0] is inverted byte by
                            // byte, because the PNG has no decode array; for example, 0x0F becomes
                            // 0xF0.
                            if (decode != null && image.pngBitDepth == 1) {
                                int v0 = (int) decode.getAsNumber(0).value;
                                int v1 = v0 == 1 ? (int) decode.getAsNumber(1).value : -1;
                                if (v0 == 1 && v1 == 0) {
                                    int len = image.imageBytes.length;
                                    for (int i1 = 0; i1 < len; ++i1) {
                                        image.imageBytes[i1] ^= 0xFF;
                                    }
                                }
                            }

                            int width = image.width;
                            int height = image.height;
                            int bitDepth = image.pngBitDepth;
                            int colorType = image.pngColorType;

                            ByteArrayOutputStream imgHdr = new ByteArrayOutputStream();
                            F3.PngWriter.writeInt(width, imgHdr); // width
                            F3.PngWriter.writeInt(height, imgHdr); // height
                            imgHdr.write(bitDepth); // bit depth
                            imgHdr.write(colorType); // color type
                            imgHdr.write(0); // compression method
                            imgHdr.write(0); // filter method
                            imgHdr.write(0); // interlace method
                            writer.writeChunk(F3.PngWriter.IHDR, imgHdr.toByteArray());
                            // The iCCP payload is the profile name ICC, its zero terminator,
                            // compression method 0, then the deflated profile.
                            if (image.icc != null) {
                                ByteArrayOutputStream intent = new ByteArrayOutputStream();
                                intent.write('I');
                                intent.write('C');
                                intent.write('C');
                                intent.write(0);
                                intent.write(0);
                                DeflaterOutputStream zip = new DeflaterOutputStream(intent);
                                zip.write(image.icc);
                                zip.close();
                                writer.writeChunk(F3.PngWriter.ICCP, intent.toByteArray());
                            }
                            if (image.palette != null) {
                                writer.writeChunk(F3.PngWriter.PLTE, image.palette);
                            }

                            // each row is preceded by a filter-type byte
                            byte[] dataBytes = image.imageBytes;
                            int bytes = image.stride;
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            DeflaterOutputStream zip = new DeflaterOutputStream(stream);
                            int k;
                            // Each row gets filter type 0 before its bytes. The loop stops before
                            // the last row, which is written below with whatever bytes remain; for
                            // example, 10 bytes with a stride of 4 give rows of 4, 4 and 2.
                            for (k = 0; k < dataBytes.length - bytes; k += bytes) {
                                zip.write(0);
                                zip.write(dataBytes, k, bytes);
                            }
                            int left = dataBytes.length - k;
                            if (left > 0) {
                                zip.write(0);
                                zip.write(dataBytes, k, left);
                            }
                            zip.close();
                            writer.writeChunk(F3.PngWriter.IDAT, stream.toByteArray());

                            byte[] emptyPayload = new byte[0];
                            writer.writeChunk(F3.PngWriter.IEND, emptyPayload);

                            image.kind = N3.ImageKind.PNG;
                            image.imageBytes = ms.toByteArray();
                        }
                    }

                    byte[] compressedBitmap = image.imageBytes;

                    ByteArrayOutputStream jpegOutputStream = new ByteArrayOutputStream();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode only fills in the dimensions in options, without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, options);

                    int height = options.outHeight;
                    int width = options.outWidth;

                    // Bytes the platform cannot decode (TIFF, JBIG2, JPEG 2000) give no bounds.
                    // Such an image is left as it was and the other images go on.
                    if (width <= 0 || height <= 0) {
                        continue;
                    }

                    float originalRatio = (float) width / (float) height;
                    float heightF = height;

                    // at most 612 x 816, keeping the aspect ratio
                    int desiredWidth;
                    int desiredHeight;
                    // Images within 612 by 816 keep their size. A larger image is fitted to that
                    // box: narrower than 3:4 pins the height to 816, wider pins the width to 612,
                    // and exactly 3:4 gives 612 by 816. Examples: 2000 by 1000 becomes 612 by 306,
                    // and 500 by 900 becomes 453 by 816.
                    if (!(heightF > 816.0F) && !(width > 612.0F)) {
                        desiredHeight = height;
                        desiredWidth = width;
                    } else if (originalRatio < 0.75F) {
                        desiredWidth = (int) (816.0F / heightF * width);
                        desiredHeight = (int) 816.0F;
                    } else {
                        if (originalRatio > 0.75F) {
                            desiredHeight = (int) (612.0F / width * heightF);
                        } else {
                            desiredHeight = (int) 816.0F;
                        }
                        desiredWidth = (int) 612.0F;
                    }

                    // The sample size is the smaller of the rounded height and width ratios, then
                    // raised until the decoded pixel count is at most twice the target area. For
                    // 2000 by 1000 to 612 by 306, both ratios round to 3, and 2,000,000 / 9 is
                    // about 222,222, below 374,544, so 3 stays.
                    int inSampleSize = 1;

                    if (height > desiredHeight || width > desiredWidth) {
                        final int heightRatio = Math.round(heightF / desiredHeight);
                        final int widthRatio = Math.round((float) width / desiredWidth);

                        if (heightRatio < widthRatio) {
                            inSampleSize = heightRatio;
                        } else {
                            inSampleSize = widthRatio;
                        }
                    }
                    final float totalPixels = width * height;
                    final float totalReqPixelsCap = desiredWidth * desiredHeight * 2;

                    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                        inSampleSize++;
                    }

                    options.inSampleSize = inSampleSize;
                    // Decode bitmap with inSampleSize set
                    options.inJustDecodeBounds = false;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    options.inTempStorage = new byte[16 * 1024];

                    // The second decode uses the sample size, and options.outWidth and outHeight
                    // now hold the subsampled size used for the scale ratios.
                    Bitmap smallerImage = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, options);
                    Bitmap scaledImage = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
                    // The scale factors stretch the subsampled bitmap to exactly the target size;
                    // for example, a 1000 by 500 bitmap and a 612 by 306 target scale by 0.612 in
                    // both directions.
                    float ratioX = desiredWidth / (float) options.outWidth;
                    float ratioY = desiredHeight / (float) options.outHeight;
                    float middleX = desiredWidth / 2.0f;
                    float middleY = desiredHeight / 2.0f;

                    Matrix scaleMatrix = new Matrix();
                    // Scaling about the center, with the bitmap drawn centered, maps it onto the
                    // whole canvas.
                    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                    Canvas canvas = new Canvas(scaledImage);
                    canvas.setMatrix(scaleMatrix);
                    canvas.drawBitmap(smallerImage, middleX - smallerImage.getWidth() / 2, middleY - smallerImage.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

                    // The ARGB pixels are written as JPEG at quality Y; JPEG keeps no alpha
                    // channel.
                    scaledImage.compress(Bitmap.CompressFormat.JPEG, this.Y, jpegOutputStream);

                    int widthOfImage = scaledImage.getWidth();
                    int heightOfImage = scaledImage.getHeight();

                    byte[] jpegBytes = jpegOutputStream.toByteArray();

                    // Every old key is removed, including any filter parameters and decode arrays,
                    // so nothing from the source format is kept. The stream then gets the JPEG
                    // bytes and a minimal image dictionary.
                    dictionary.hashMap.clear();
                    dictionary.remove(PdfName.FILTER);
                    dictionary.offset = -1L;
                    dictionary.bytes = jpegBytes;
                    dictionary.length = jpegBytes.length;
                    dictionary.put(PdfName.LENGTH, new PdfNumber(jpegBytes.length));
                    dictionary.put(PdfName.TYPE, PdfName.XOBJECT);
                    dictionary.put(PdfName.SUBTYPE, PdfName.IMAGE);
                    dictionary.put(PdfName.FILTER, PdfName.DCT_DECODE);
                    dictionary.put(PdfName.WIDTH, new PdfNumber(widthOfImage));
                    dictionary.put(PdfName.HEIGHT, new PdfNumber(heightOfImage));
                    dictionary.put(PdfName.BITS_PER_COMPONENT, new PdfNumber(8));
                    // The new stream is 8-bit RGB whatever the source color space was.
                    dictionary.put(PdfName.COLOR_SPACE, PdfName.DEVICE_RGB);

                    jpegOutputStream.close();
                }
            }
        }

        // Objects that are no longer reachable are dropped before the pages are edited.
        reader.removeUnusedObjects();

        PageRefs pageRefs = reader.pageRefs;
        ChangedObjects changes = (ChangedObjects) pageRefs.changes;
        // A non-null change table resets the cached page index before the pages are walked.
        if (changes != null) {
            pageRefs.cachedIndex = -1;
        }

        for (int k = 1; k <= reader.pageRefs.size(); ++k) {

            // Page numbers are 1-based, up to the page count.
            PdfDictionary pageDict = (PdfDictionary) PdfReader.getPdfObject(reader.pageRefs.getPage(k));

            PdfArray annots = pageDict.getAsArray(PdfName.ANNOTS);
            if (annots == null) {
                // Pages without annotations are released right away.
                reader.pageRefs.releasePage(k);

                continue;
            }

            for (int idx = 0; idx < annots.list.size(); ++idx) {

                PdfObject obj = PdfReader.getPdfObjectRelease(annots.getPdfObject(idx));
                if (obj == null || !obj.isDictionary()) {
                    continue;
                }

                PdfDictionary annot = (PdfDictionary) obj;
                // Widget annotations are removed. idx-- keeps the loop on the element that slid
                // into the removed slot; for example, after removing index 0 of [w, x], x is
                // visited next at index 0.
                if (PdfName.WIDGET.equals(annot.get(PdfName.SUBTYPE))) {
                    annots.list.remove(idx--);
                }
            }

            // An emptied annotation list removes /Annots from the page.
            if (annots.list.isEmpty()) {
                pageDict.remove(PdfName.ANNOTS);
            } else {
                reader.pageRefs.releasePage(k);
            }
        }

        // With the widgets gone, the form dictionary is dropped from the catalog and the page
        // cache is reset before m writes the result.
        reader.catalog.remove(PdfName.ACRO_FORM);
        pageRefs = reader.pageRefs;
        changes = (ChangedObjects) pageRefs.changes;
        if (changes != null) {
            pageRefs.cachedIndex = -1;
        }
        m(reader);

        try {
            // The input file is closed after writing; a failure to close is wrapped in
            // ExceptionConverter.
            reader.lexer.file.close();
        } catch (IOException e) {
            throw new y3.ExceptionConverter(e);
        }
    }

    // Writes the document read by the given reader to the path in e0.
    public void m(PdfReader reader) {
        // Builds a fresh document and writer over the output file, attaches the reader, then runs
        // the close sequence that writes fonts, form objects, names, metadata and the info
        // dictionary. The writer must be open and attached before the close block, and that block
        // runs once per writer.
        FileOutputStream outputStream = null;
        try {
            String filePath = (String) this.e0;
            outputStream = new FileOutputStream(filePath);

            // A4 with 36-point margins is the new document's own page setup.
            Rectangle pageSize = y3.PageSize.A4;

            PdfDocument pdfDoc = new PdfDocument();

            pdfDoc.marginLeft = 0.0f;
            pdfDoc.marginRight = 0.0f;
            pdfDoc.marginTop = 0.0f;
            pdfDoc.marginBottom = 0.0f;
            pdfDoc.role = PdfName.DOCUMENT;
            pdfDoc.h0 = null;
            pdfDoc.i0 = new y3.DocumentSetting();
            pdfDoc.pageSize = pageSize;
            pdfDoc.marginLeft = 36.0f;
            pdfDoc.marginRight = 36.0f;
            pdfDoc.marginTop = 36.0f;
            pdfDoc.marginBottom = 36.0f;
            pdfDoc.k0 = new HashMap<>();
            pdfDoc.l0 = new HashMap<>();
            pdfDoc.n0 = 0.0f;
            pdfDoc.o0 = 0;
            pdfDoc.p0 = 0.0f;
            pdfDoc.q0 = new Stack<>();
            pdfDoc.r0 = null;
            pdfDoc.s0 = new ArrayList<>();
            pdfDoc.t0 = -1;
            PagePosition position = new PagePosition();
            position.x = 0.0f;
            position.y = 0.0f;
            pdfDoc.currentPosition = position;

            PdfInfo info = new PdfInfo();
            // Producer, creation date and modification date go into the new info; the same PdfDate
            // object serves for both dates.
            info.put(PdfName.PRODUCER, new PdfString(Version.getInstance().version));
            PdfDate date = new PdfDate();
            info.put(PdfName.CREATION_DATE, date);
            info.put(PdfName.MOD_DATE, date);

            pdfDoc.info = info;
            pdfDoc.w0 = new TreeMap<>();
            pdfDoc.pageLabels = new HashMap<>();
            pdfDoc.documentNames = new HashMap<>();
            pdfDoc.A0 = true;
            pdfDoc.B0 = -1.0f;
            pdfDoc.C0 = new ArrayList<>();

            try {
                // Meta entries 5 and 6 carry the version string and the current time in the
                // pattern EEE MMM dd HH:mm:ss zzz yyyy.
                pdfDoc.add(new y3.Meta(5, Version.getInstance().version));
            } catch (y3.DocumentException e) {
                throw new y3.ExceptionConverter(e);
            }
            try {
                pdfDoc.add(new y3.Meta(6, new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy").format(new Date())));
            } catch (y3.DocumentException e) {
                throw new y3.ExceptionConverter(e);
            }

            PdfWriter writer = new PdfWriter(pdfDoc, outputStream);

            // The document's optional-content group collection is taken here and checked near the
            // end of the close block.
            AbstractCollection ocgs = writer.documentOCG;

            PdfDocument document = writer.pdfDocument;

            L3.PdfHeader header = writer.header;

            writer.U0 = new HashMap<>();
            writer.W0 = new ChangedObjects();
            writer.X0 = new HashMap<>();
            writer.closed = false;
            writer.Z0 = true;
            writer.fieldTemplates = new HashSet<>();
            writer.attachments = new HashMap<>();

            // The default object factory must exist; a null one fails here, before any writing
            // starts.
            D3.ObjectFactory factory = D3.FactoryRegistry.DEFAULT.factory;
            Objects.requireNonNull(factory);
            writer.objectFactory = factory;

            D3.WriterSetup.setUp();

            // An encrypted reader must have been opened with the owner password. A reader can be
            // written only once, and written records that it has been.
            if (reader.encrypted && !reader.ownerPasswordUsed) {
                throw new B3.BadPasswordException(A3.Messages.getComposedMessage("pdfreader.not.opened.with.owner.password"));
            }
            if (reader.written) {
                throw new y3.DocumentException(A3.Messages.getComposedMessage("the.original.document.was.reused.read.it.again.from.file"));
            }
            // The reader is marked as written before any output, so even a later failure blocks a
            // second write with this reader.
            reader.written = true;
            PageRefs pageRefs = reader.pageRefs;
            ChangedObjects changes = (ChangedObjects) pageRefs.changes;
            // The cleared flag makes sure the change table is cleared only once.
            if (changes != null && !pageRefs.cleared) {
                pageRefs.cleared = true;
                ChangedObject[] objs = changes.entries;
                int lx = objs.length;
                // Every entry slot is cleared from the end and the count reset, which leaves an
                // empty change table.
                while (--lx >= 0) {
                    objs[lx] = null;
                }
                changes.count = 0;
            }

            writer.reader = reader;

            // The output starts with the input's PDF version; the version may be raised to 1.5
            // below.
            header.setVersion(reader.pdfVersion);
            PdfDictionary markInfo = reader.catalog.getAsDict(PdfName.MARK_INFO);
            // A tagged input, with Marked true and a structure tree root, keeps its tagging in the
            // output.
            if (markInfo != null && PdfBoolean.TRUE.equals(markInfo.getAsObject(PdfName.MARKED)) && reader.catalog.getAsDict(PdfName.STRUCT_TREE_ROOT) != null) {
                // Tagging can be switched on only while writer.open is still false, so this
                // check must come before open is set below.
                if (writer.open) {
                    throw new IllegalArgumentException(A3.Messages.getComposedMessage("tagging.must.be.set.before.opening.the.document"));
                }
                writer.tagged = true;
                writer.taggedMode = 1;
            }
            writer.open = true;

            try {
                // The header is written first, then the body is created that numbers the objects.
                header.write(writer.os);
                writer.body = new PdfBody(writer);
                L3.EncryptionHelper crypto = writer.encryptionHelper;
                if (crypto instanceof L3.EncryptionHelper) {
                    Objects.requireNonNull(crypto);
                }
            } catch (IOException e) {
                throw new y3.ExceptionConverter(e);
            }

            // A document accepts one writer; a second one throws.
            if (document.writer != null) {
                throw new y3.DocumentException(A3.Messages.getComposedMessage("you.can.only.add.a.writer.to.a.pdfdocument.once"));
            }
            document.writer = writer;

            L3.StructureHolder structure = new L3.StructureHolder();
            structure.elements = new ArrayList<>();
            document.structureHolder = structure;

            // Only the first intent whose destination profile is a stream is checked, and its
            // bytes are passed to IccProfile.check; intents without such a profile are passed
            // over.
            PdfArray intents = reader.catalog.getAsArray(PdfName.OUTPUT_INTENTS);
            if (intents != null) {
                ArrayList intentList = intents.list;
                if (intentList.size() > 0) {
                    PdfStream profile = null;
                    for (int i = 0; i < intentList.size(); i++) {
                        PdfDictionary intent = intents.getAsDict(i);
                        if (intent != null) {
                            PdfObject profileObj = intent.getDirectObject(PdfName.DEST_OUTPUT_PROFILE);
                            if (profileObj != null && profileObj.isStream()) {
                                profile = (PdfStream) profileObj;
                            } else {
                                profile = null;
                            }
                            if (profile != null) {
                                break;
                            }
                        }
                    }
                    if (profile instanceof FileStream) {
                        try {
                            IccProfile.check(PdfReader.getStreamBytes((FileStream) profile));
                        } catch (IOException e) {
                            throw new y3.ExceptionConverter(e);
                        }
                    }
                }
            }

            // Full compression: objects other than streams go into object streams, which need 1.5
            writer.fullCompression = true;
            // Header versions are chars compared by code: '4' is below '5' and is raised, while
            // '7' stays.
            if ('5' > header.version) {
                header.setVersion('5');
            }

            // writer.closed is set to true inside this block, so it runs at most once per writer.
            if (!writer.closed) {

                // Field templates merge their resources into the form's /DR, and /AcroForm and /DR
                // are created when missing.
                HashSet fieldTemplates = writer.fieldTemplates;
                boolean empty = fieldTemplates.isEmpty();
                PdfReader formReader = writer.reader;

                if (!empty) {
                    PdfDictionary formCatalog = formReader.catalog;
                    PdfName acroFormKey = PdfName.ACRO_FORM;
                    PdfDictionary acroForm = (PdfDictionary) PdfReader.getPdfObject(formCatalog.get(acroFormKey), formCatalog);
                    if (acroForm == null) {
                        acroForm = new PdfDictionary();
                        formCatalog.put(acroFormKey, acroForm);
                    }

                    PdfName resourcesKey = PdfName.DR;
                    PdfDictionary resources = (PdfDictionary) PdfReader.getPdfObject(acroForm.get(resourcesKey), acroForm);
                    if (resources == null) {
                        resources = new PdfDictionary();
                        acroForm.put(resourcesKey, resources);
                    }

                    for (PdfTemplate template : (HashSet<PdfTemplate>) fieldTemplates) {
                        ResourceMerger.mergeResources(resources, template.resourceHolder.getResources(), writer);
                    }

                    PdfName fontKey = PdfName.FONT;
                    PdfDictionary fonts = resources.getAsDict(fontKey);
                    if (fonts == null) {
                        fonts = new PdfDictionary();
                        resources.put(fontKey, fonts);
                    }

                    PdfName helvKey = PdfName.HELV;
                    AbstractMap map = fonts.hashMap;

                    // The Helv and ZaDb fonts are added only when the resources lack them, and
                    // each one gets a new indirect object.
                    if (!map.containsKey(helvKey)) {
                        PdfDictionary fontDict = new PdfDictionary(fontKey);
                        fontDict.put(PdfName.BASE_FONT, PdfName.HELVETICA);
                        fontDict.put(PdfName.ENCODING, PdfName.WIN_ANSI_ENCODING);
                        fontDict.put(PdfName.NAME, helvKey);
                        fontDict.put(PdfName.SUBTYPE, PdfName.TYPE1);
                        fonts.put(helvKey, writer.body.add(fontDict).getIndirectReference());
                    }
                    PdfName zapfKey = PdfName.ZA_DB;
                    if (!map.containsKey(zapfKey)) {
                        PdfDictionary fontDict = new PdfDictionary(fontKey);
                        fontDict.put(PdfName.BASE_FONT, PdfName.ZAPF_DINGBATS);
                        fontDict.put(PdfName.NAME, zapfKey);
                        fontDict.put(PdfName.SUBTYPE, PdfName.TYPE1);
                        fonts.put(zapfKey, writer.body.add(fontDict).getIndirectReference());
                    }

                    PdfName appearanceKey = PdfName.DA;
                    // A missing default appearance becomes Helv at auto size 0 with a black fill.
                    if (acroForm.get(appearanceKey) == null) {
                        acroForm.put(appearanceKey, new PdfString("/Helv 0 Tf 0 g "));
                    }
                }

                PdfDictionary catalog = formReader.catalog;
                PdfName version = header.versionName;
                if (version != null) {
                    // A header version name, when set, is written into the catalog as /Version.
                    catalog.put(PdfName.VERSION, version);
                }

                PdfDictionary rootAcroForm = (PdfDictionary) PdfReader.getPdfObject(catalog.get(PdfName.ACRO_FORM), formReader.catalog);

                writer.closed = true;

                // write the fonts
                for (FontDetails fontDetails : (Collection<FontDetails>) writer.documentFonts.values()) {
                    Objects.requireNonNull(fontDetails);
                    try {
                        int fontType = fontDetails.type;
                        PdfIndirectReference fontRef = fontDetails.indirectReference;
                        E3.BaseFont baseFont = fontDetails.baseFont;

                        // Types 0 and 1 get the range of used codes, types 2, 3 and 5 get their
                        // own arguments, and any other type writes nothing.
                        if (fontType == 0 || fontType == 1) {
                            byte[] used = fontDetails.usedCodes;
                            int first = 0;
                            // first is the lowest used code and last the highest. Example: codes
                            // 32 to 122 in use give 32 and 122; no code in use gives 255 and 255.
                            while (first < 256 && used[first] == 0) {
                                ++first;
                            }
                            int last = 255;
                            int idx2;
                            for (idx2 = 255; idx2 >= first && used[idx2] == 0; idx2--) {}
                            if (first > 255) {
                                first = 255;
                            } else {
                                last = idx2;
                            }
                            baseFont.writeFont(writer, fontRef, new Object[]{first, last, used, fontDetails.k});
                        } else if (fontType == 2) {
                            baseFont.writeFont(writer, fontRef, new Object[]{fontDetails.h});
                        } else if (fontType == 3) {
                            baseFont.writeFont(writer, fontRef, new Object[]{fontDetails.g, fontDetails.k});
                        } else if (fontType == 5) {
                            baseFont.writeFont(writer, fontRef, null);
                        }
                    } catch (Exception e1) {
                        throw new y3.ExceptionConverter(e1);
                    }
                }

                // write the form XObjects
                for (Object[] pair : (Collection<Object[]>) writer.formXObjects.values()) {
                    PdfTemplate template = (PdfTemplate) pair[1];
                    // Templates that are null, read from a file, or whose type is not 1 are skipped.
                    if (template != null && template.getIndirectReference() instanceof FileReference || template == null || template.type != 1) {
                        continue;
                    }
                    int compressionLevel = writer.compressionLevel;
                    Objects.requireNonNull(template);
                    FormXObject xobject = new FormXObject();
                    xobject.put(PdfName.TYPE, PdfName.XOBJECT);
                    xobject.put(PdfName.SUBTYPE, PdfName.FORM);
                    xobject.put(PdfName.RESOURCES, template.resourceHolder.getResources());
                    xobject.put(PdfName.BBOX, new PdfRectangle(template.bBox));
                    xobject.put(PdfName.FORM_TYPE, FormXObject.ONE);
                    PdfArray matrix = template.matrix;
                    if (matrix == null) {
                        // A template without its own matrix gets the shared default matrix.
                        xobject.put(PdfName.MATRIX, FormXObject.MATRIX);
                    } else {
                        xobject.put(PdfName.MATRIX, matrix);
                    }
                    // The content is finished before its bytes are taken, then Flate-compressed at
                    // the writer's level.
                    template.finishContent();
                    byte[] content = xobject.bytes = template.content.toByteArray();
                    xobject.put(PdfName.LENGTH, new PdfNumber(content.length));
                    xobject.flateCompress(compressionLevel);
                    writer.addToBody(xobject, template.getIndirectReference());
                }

                // Each of these collections must be empty at this point; the first entry found
                // throws.
                Iterator it = writer.q0.values().iterator();
                if (it.hasNext()) {
                    throw T2.UnwritableElement.error(it);
                }
                Iterator it1 = writer.r0.values().iterator();
                if (it1.hasNext()) {
                    Objects.requireNonNull((PdfResource) it1.next());
                    throw null;
                }
                Iterator it2 = writer.t0.keySet().iterator();
                if (it2.hasNext()) {
                    throw T2.UnwritableElement.error(it2);
                }
                Iterator it3 = writer.u0.iterator();
                if (it3.hasNext()) {
                    throw T2.UnwritableElement.error(it3);
                }
                Iterator it4 = writer.v0.iterator();
                if (it4.hasNext()) {
                    throw T2.UnwritableElement.error(it4);
                }
                // Pending dictionaries are written under their reserved references, which are
                // stored at index 1 of each value array.
                for (Map.Entry refEntry : (Set<Map.Entry>) writer.w0.entrySet()) {
                    writer.addToBody((PdfDictionary) refEntry.getKey(), (PdfIndirectReference) ((PdfObject[]) refEntry.getValue())[1]);
                }
                for (Map.Entry refEntry : (Set<Map.Entry>) writer.x0.entrySet()) {
                    Object key = refEntry.getKey();
                    PdfObject[] value = (PdfObject[]) refEntry.getValue();
                    // Only keys that are dictionaries are written from this map.
                    if (key instanceof PdfDictionary) {
                        writer.addToBody((PdfDictionary) key, (PdfIndirectReference) value[1]);
                    }
                }

                // the page labels
                HashMap pageLabels = document.pageLabels;
                // Non-empty page labels are written as a name tree and linked from the catalog's
                // /Names under the JavaScript key.
                if (!pageLabels.isEmpty()) {
                    PdfDictionary rootCatalog = writer.reader.catalog;
                    PdfName namesKey = PdfName.NAMES;
                    PdfDictionary namesDict = (PdfDictionary) PdfReader.getPdfObject(rootCatalog.get(namesKey), rootCatalog);
                    if (namesDict == null) {
                        namesDict = new PdfDictionary();
                        rootCatalog.put(namesKey, namesDict);
                    }
                    PdfDictionary labelsTree = p2.NameTree.writeTree(pageLabels, writer);
                    namesDict.put(PdfName.JAVASCRIPT, writer.body.add(labelsTree).getIndirectReference());
                }

                // merge the new names with the existing name tree
                HashMap documentNames = document.documentNames;
                if (!documentNames.isEmpty()) {
                    PdfDictionary rootCatalog = writer.reader.catalog;
                    PdfName namesKey = PdfName.NAMES;
                    PdfDictionary namesDict = (PdfDictionary) PdfReader.getPdfObject(rootCatalog.get(namesKey), rootCatalog);
                    if (namesDict == null) {
                        namesDict = new PdfDictionary();
                        rootCatalog.put(namesKey, namesDict);
                    }
                    // Existing embedded-file names are read first so the new names merge into
                    // them.
                    PdfDictionary oldTree = (PdfDictionary) PdfReader.getPdfObjectRelease(namesDict.get(PdfName.EMBEDDED_FILES));
                    HashMap tree = new HashMap<>();
                    if (oldTree != null) {
                        p2.NameTree.readTree(oldTree, tree, null);
                    }
                    for (Map.Entry e : (Set<Map.Entry>) documentNames.entrySet()) {
                        String origKey = (String) e.getKey();
                        StringBuilder sb = new StringBuilder(origKey);
                        int index = 0;
                        // Name clashes get a growing suffix: "a" becomes "a 1", and if that exists
                        // too, "a 1 2", since each try appends to the previous one.
                        while (tree.containsKey(sb.toString())) {
                            index++;
                            sb.append(" ");
                            sb.append(index);
                        }
                        tree.put(sb.toString(), e.getValue());
                    }
                    // write the new tree
                    PdfDictionary top = p2.NameTree.writeTree(tree, writer);
                    PdfName treeKey = PdfName.EMBEDDED_FILES;
                    PdfObject oldTreeObj = namesDict.get(treeKey);
                    // The old tree object is killed before the merged tree replaces it.
                    if (oldTreeObj != null) {
                        PdfReader.killIndirect(oldTreeObj);
                    }
                    namesDict.put(treeKey, writer.body.add(top).getIndirectReference());
                }

                Objects.requireNonNull(document);

                // optional content properties
                if (!ocgs.isEmpty()) {

                    // Optional content is written only when the document has groups; the writer's
                    // dictionary gets /OCGs and a default /D configuration when they are missing.
                    if (writer.ocProperties == null) {
                        writer.ocProperties = new PdfOCProperties();
                    }

                    PdfDictionary ocdict = writer.ocProperties;
                    PdfName ocgsKey = PdfName.OCGS;

                    if (ocdict.get(ocgsKey) == null) {
                        PdfArray ocgArray = new PdfArray();
                        Iterator ocgIt = ocgs.iterator();
                        if (ocgIt.hasNext()) {
                            throw T2.UnwritableElement.error(ocgIt);
                        }
                        writer.ocProperties.put(ocgsKey, ocgArray);
                    }

                    PdfDictionary ocdict2 = writer.ocProperties;
                    PdfName defaultKey = PdfName.D;
                    if (ocdict2.get(defaultKey) == null) {
                        ArrayList configs = writer.C0;
                        ArrayList sorted = new ArrayList<>(configs);
                        Iterator sortedIt = sorted.iterator();
                        if (sortedIt.hasNext()) {
                            throw T2.UnwritableElement.error(sortedIt);
                        }

                        PdfArray order = new PdfArray();
                        Iterator orderIt = sorted.iterator();
                        if (orderIt.hasNext()) {
                            throw T2.UnwritableElement.error(orderIt);
                        }
                        PdfDictionary d = new PdfDictionary();

                        writer.ocProperties.put(defaultKey, d);
                        d.put(PdfName.ORDER, order);

                        PdfArray off = new PdfArray();
                        Iterator offIt = ocgs.iterator();
                        if (offIt.hasNext()) {
                            throw T2.UnwritableElement.error(offIt);
                        }
                        if (off.list.size() > 0) {
                            d.put(PdfName.OFF, off);
                        }
                        PdfArray rbGroups = writer.ocgRadioGroup;
                        if (rbGroups.list.size() > 0) {
                            d.put(PdfName.RB_GROUPS, rbGroups);
                        }
                        PdfArray lockedOcgs = writer.ocgLocked;
                        if (lockedOcgs.list.size() > 0) {
                            d.put(PdfName.LOCKED, lockedOcgs);
                        }

                        // View, print and export usage events are registered; view gets both the
                        // zoom and view events.
                        PdfName view = PdfName.VIEW;
                        writer.addAsEvent(view, PdfName.ZOOM);
                        writer.addAsEvent(view, view);
                        PdfName print = PdfName.PRINT;
                        writer.addAsEvent(print, print);
                        PdfName export = PdfName.EXPORT;
                        writer.addAsEvent(export, export);

                        d.put(PdfName.LIST_MODE, PdfName.VISIBLE_PAGES);
                    }

                    PdfName ocProps = PdfName.OC_PROPERTIES;
                    PdfDictionary ocProperties = catalog.getAsDict(ocProps);

                    // Without catalog optional content, the writer's dictionary is used as is.
                    // Otherwise the catalog keeps its own dictionary and copies /OCGs, plus the /D
                    // entries Order, RBGroups, OFF and AS, from the writer's.
                    if (ocProperties == null) {
                        // Add the dictionary to the catalog
                        formReader.catalog.put(ocProps, writer.ocProperties);
                    } else {
                        ocProperties.put(ocgsKey, writer.ocProperties.get(ocgsKey));
                        PdfDictionary defaultConfig = ocProperties.getAsDict(defaultKey);

                        if (defaultConfig == null) {
                            defaultConfig = new PdfDictionary();
                            ocProperties.put(defaultKey, defaultConfig);
                        }
                        PdfName orderKey = PdfName.ORDER;
                        defaultConfig.put(orderKey, writer.ocProperties.getAsDict(defaultKey).get(orderKey));

                        PdfName rbGroupsKey = PdfName.RB_GROUPS;
                        defaultConfig.put(rbGroupsKey, writer.ocProperties.getAsDict(defaultKey).get(rbGroupsKey));

                        PdfName offKey = PdfName.OFF;
                        defaultConfig.put(offKey, writer.ocProperties.getAsDict(defaultKey).get(offKey));

                        PdfName asKey = PdfName.AS;
                        defaultConfig.put(asKey, writer.ocProperties.getAsDict(defaultKey).get(asKey));
                    }
                    // Conformance is checked against the final optional-content dictionary.
                    ConformanceChecks.checkConformance(writer, 7, writer.ocProperties);
                }

                // the info dictionary
                PdfDictionary trailer = formReader.trailer;
                PdfName infoKey = PdfName.INFO;
                PdfObject infoRef = trailer.get(infoKey);
                PdfIndirectReference oldInfoRef;
                if (infoRef != null && infoRef.isIndirect()) {
                    oldInfoRef = (PdfIndirectReference) infoRef;
                } else {
                    oldInfoRef = null;
                }
                // The old info object number, or -1 when the trailer holds no indirect /Info, goes
                // to close along with the new info reference.
                int infoNumber = oldInfoRef != null ? oldInfoRef.number : -1;
                PdfDictionary oldInfo = formReader.trailer.getAsDict(infoKey);
                String oldProducer;
                if (oldInfo != null) {
                    PdfName producerKey = PdfName.PRODUCER;
                    if (oldInfo.get(producerKey) != null) {
                        PdfObject producerObj = oldInfo.getDirectObject(producerKey);
                        oldProducer = (producerObj != null && producerObj.isString() ? (PdfString) producerObj : null).toUnicodeString();
                    } else {
                        oldProducer = null;
                    }
                } else {
                    oldProducer = null;
                }

                Version versionInfo = Version.getInstance();
                String prod;
                // When the version string contains the registered iText mark and the input had a
                // producer, the producer keeps everything before any earlier "; modified using"
                // and appends the current version. For example, "X; modified using V1" becomes "X;
                // modified using V2".
                if (oldProducer != null && versionInfo.version.indexOf("iText\u00ae") != -1) {
                    int idx = oldProducer.indexOf("; modified using");
                    StringBuffer buffer;
                    if (idx == -1) {
                        buffer = new StringBuffer(oldProducer);
                    } else {
                        buffer = new StringBuffer(oldProducer.substring(0, idx));
                    }
                    prod = buffer.append("; modified using ").append(versionInfo.version).toString();
                } else {
                    prod = versionInfo.version;
                }

                // The new info copies every old entry, then overwrites the modification date and
                // the producer, with the producer stored as UnicodeBig text.
                PdfDictionary newInfo = new PdfDictionary();
                if (oldInfo != null) {
                    for (PdfName key : (Set<PdfName>) oldInfo.hashMap.keySet()) {
                        newInfo.put(key, oldInfo.get(key));
                    }
                }

                PdfString modDate = new PdfDate();
                newInfo.put(PdfName.MOD_DATE, modDate);
                newInfo.put(PdfName.PRODUCER, new PdfString(prod, "UnicodeBig"));

                PdfBody writerBody = writer.body;
                // The new info goes into a fresh object number rather than reusing the old one.
                PdfIndirectReference newInfoRef = writerBody.add(newInfo, writerBody.nextNumber(), 0, false).getIndirectReference();

                PdfName metadataKey = PdfName.METADATA;
                PdfObject metadataObject = PdfReader.getPdfObject(catalog.get(metadataKey));
                byte[] output;
                // An existing XMP stream is read and its old object killed; with no stream, no
                // metadata is written.
                if (metadataObject != null && metadataObject.isStream()) {
                    output = PdfReader.getStreamBytes((FileStream) metadataObject);
                    PdfReader.killIndirect(catalog.get(metadataKey));
                } else {
                    output = null;
                }

                // update the XMP metadata
                PdfDictionary metadataStream;
                if (output != null) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        XMPMeta xmpMeta = XMPMetaFactory.parseFromBuffer(output);

                        // Producer, modify date and metadata date are kept in step with the info
                        // dictionary, using the same date value.
                        xmpMeta.setProperty("http://ns.adobe.com/pdf/1.3/", "Producer", prod);
                        xmpMeta.setProperty("http://ns.adobe.com/xap/1.0/", "ModifyDate", PdfDate.toXmpDate(modDate.value));
                        xmpMeta.setProperty("http://ns.adobe.com/xap/1.0/", "MetadataDate", PdfDate.toXmpDate(modDate.value));

                        SerializeOptions ss = new SerializeOptions();
                        // 2000 bytes of padding leave room to edit the packet in place.
                        ss.setPadding(2000);

                        XMPMetaFactory.serialize(xmpMeta, baos, ss);

                        metadataStream = new PdfStream(baos.toByteArray());

                    } catch (XMPException e) {
                        // XMP that cannot be parsed is kept byte for byte.
                        metadataStream = new PdfStream(output);
                    }
                } else {
                    metadataStream = null;
                }

                if (metadataStream != null) {
                    metadataStream.put(PdfName.TYPE, metadataKey);
                    metadataStream.put(PdfName.SUBTYPE, PdfName.XML);
                    EncryptionSettings encryption = writer.encryption;
                    // When the encryption settings leave metadata unencrypted, the metadata stream
                    // is given a /Crypt filter array.
                    if (encryption != null && !encryption.encryptMetadata) {
                        PdfArray fArray = new PdfArray();
                        fArray.add(PdfName.CRYPT);
                        metadataStream.put(PdfName.FILTER, fArray);
                    }
                    catalog.put(metadataKey, writer.body.add(metadataStream).getIndirectReference());
                }

                // embedded file names
                if (!writer.attachments.isEmpty()) {
                    // Attachments are appended as name and reference pairs to the names array
                    // found under /Names /Dests, or else under the catalog's /Dests, or else in a
                    // new one created under /Names.
                    PdfReader namesReader = writer.reader;
                    PdfDictionary rootCatalog = namesReader.catalog;
                    PdfName namesKey = PdfName.NAMES;
                    PdfDictionary embeddedFiles = rootCatalog.getAsDict(namesKey);
                    if (embeddedFiles != null) {
                        embeddedFiles = embeddedFiles.getAsDict(PdfName.DESTS);
                    }
                    if (embeddedFiles == null) {
                        embeddedFiles = namesReader.catalog.getAsDict(PdfName.DESTS);
                    }
                    if (embeddedFiles == null) {
                        embeddedFiles = new PdfDictionary();
                        PdfDictionary names = new PdfDictionary();
                        embeddedFiles.put(namesKey, new PdfArray());
                        names.put(PdfName.DESTS, embeddedFiles);
                        namesReader.catalog.put(namesKey, names);
                    }
                    PdfArray namesArray = PdfWriter.getNamesArray(embeddedFiles);
                    HashMap attachments = writer.attachments;
                    for (Object key : attachments.keySet()) {
                        namesArray.add(new PdfString(key.toString()));
                        PdfObject value = (PdfObject) attachments.get(key);
                        // Each attachment gets a new reference and is added under that number and
                        // generation.
                        PdfIndirectReference reference = writer.body.newReference();
                        PdfBody attachmentBody = writer.body;
                        Objects.requireNonNull(attachmentBody);
                        namesArray.add(attachmentBody.add(value, reference.number, reference.generation, true).getIndirectReference());
                    }
                }

                // close writes the rest of the file using the new info reference and the old info
                // number.
                writer.close(newInfoRef, infoNumber);
            }
        } catch (Throwable thrown) {
            // The output file is closed before the rethrow, so a failed write leaves no file open.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends a name and item pair at slots 2Y and 2Y + 1, growing like f but without a null
     * check. Example: Y = 4 in 8 slots needs 10, so the array grows to 8 + 4 + 1 = 13.
     */
    public void n(String currentName, X1.Item item) {

        int size = this.Y + 1;
        Object[] tab = (Object[]) this.Z;
        int len = tab.length;

        size += size;

        if (size > len) {
            if (size < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = len + (len >> 1) + 1;

            // highestOneBit doubled gives the next power of two at or above the need; for example,
            // a need of 40 gives 32 doubled to 64.
            if (newCapacity < size) {
                int highestOneBit = Integer.highestOneBit(size - 1);
                newCapacity = highestOneBit + highestOneBit;
            }

            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }

            this.Z = Arrays.copyOf(tab, newCapacity);
        }

        Object[] table = (Object[]) this.Z;

        int pointer = this.Y + this.Y;
        table[pointer] = currentName;
        table[pointer + 1] = item;
        ++this.Y;
    }

    /**
     * Adds every entry of a collection of map entries in iteration order. Space for all of them is
     * reserved first, so for kind 0 the array grows at most once.
     */
    public void k(Collection m) {
        if (m instanceof Collection) {
            int c = this.Y;
            f(m.size() + c);
        }

        for (Map.Entry e : (Collection<Map.Entry>) m) {
            // Each entry goes through j, so a null key or value throws partway through and leaves
            // the earlier entries added.
            j(e.getKey(), e.getValue());
        }
    }

    /**
     * Appends one pair after checking that neither key nor value is null; f(Y + 1) reserves 2(Y +
     * 1) slots for kind 0. Example: with Y = 3 the pair lands in slots 6 and 7.
     */
    public void j(Object key, Object val) {

        f(this.Y + 1);

        d3.CollectPreconditions.checkEntryNotNull(key, val);

        Object[] tab = (Object[]) this.Z;

        int index = this.Y;

        index *= 2;

        tab[index] = key;
        tab[index + 1] = val;

        // The count is raised only after both slots are written.
        ++this.Y;
    }

    /**
     * Encodes the log event in Z into bytes. Two flags on the builder in e0 are switched off, the
     * resulting options are attached to the event, and the event is encoded by a ProtoEncoder
     * configured from the registry.
     */
    public byte[] o() {
        ((LogOptionsBuilder) this.e0).h = false;

        LogOptionsBuilder builder = (LogOptionsBuilder) this.e0;
        builder.f = Boolean.FALSE;
        // The options are built after both flags are set, so they carry the false values.
        LogOptions settings = new LogOptions(builder);

        LogEvent event = (LogEvent) this.Z;
        event.options = settings;
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            LogEncoders.createInstance();
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        LogEncoders registry = LogEncoders.instance;
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            LogMessage message = new LogMessage(event);
            r2.ProtoEncoder config = new r2.ProtoEncoder();
            registry.configure(config);
            // The encoder gets copies of the configured maps, so later changes to config do not
            // reach it.
            return new r2.ProtoEncoder(new HashMap(config.objectEncoders), new HashMap(config.valueEncoders), config.fallbackEncoder).encode(message);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
