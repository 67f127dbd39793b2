package com.instacart.snacks;

import com.google.android.gms.internal.firebase_auth_api.zzym;

public final class R {
    private R() {
    }

    public static final class dimen {
        /**
         * Escapes each byte into a printable, quoted-string-safe form. Named control bytes get letter
         * escapes, the quote characters and backslash are prefixed with '\', and other bytes outside
         * the printable range become three octal digits.
         */
        public static String escapeBytes(zzym bytes) {
            StringBuilder builder = new StringBuilder(bytes.zzc());
            for (int i = 0; i < bytes.zzc(); i++) {
                byte b = bytes.zza(i);
                if (b != 34) {
                    if (b != 39) {
                        if (b != 92) {
                            switch (b) {
                                case 7:
                                    builder.append("\\a");
                                    break;
                                case 8:
                                    builder.append("\\b");
                                    break;
                                case 9:
                                    builder.append("\\t");
                                    break;
                                case 10:
                                    builder.append("\\n");
                                    break;
                                case 11:
                                    builder.append("\\v");
                                    break;
                                case 12:
                                    builder.append("\\f");
                                    break;
                                case 13:
                                    builder.append("\\r");
                                    break;
                                default:
                                    // Bytes are signed, so a byte with its high bit set is negative
                                    // and always takes this branch.
                                    if (b < 32 || b > 126) {
                                        builder.append('\\');
                                        // The shifts with masks give octal digits. Byte -1 gives \377
                                        // and byte 0 gives \000. The mask of 3 on the first digit
                                        // keeps it within 0-3, even for negative bytes after sign
                                        // extension.
                                        builder.append((char) ((((b >>> 6) & 3) + 48) & 255));
                                        builder.append((char) ((((b >>> 3) & 7) + 48) & 255));
                                        builder.append((char) ((((b >>> 0) & 7) + 48) & 255));
                                        break;
                                    } else {
                                        // Printable bytes are copied as single chars, so the output
                                        // length can differ from the input length.
                                        builder.append((char) b);
                                        break;
                                    }
                            }
                        } else {
                            builder.append("\\\\");
                        }
                    } else {
                        builder.append("\\'");
                    }
                } else {
                    builder.append("\\\"");
                }
            }
            return builder.toString();
        }
    }

    public static final class styleable {
        public static final int[] FlatButton;
        public static final int[] PrimaryButton;
        public static final int[] SecondaryButton;

        static {
            // All three styleables share the same single attribute id. Each gets its own array, so
            // writing to one array does not affect the others.
            int[] flatButtonAttrs = new int[1];
            flatButtonAttrs[0] = 2130969136;
            FlatButton = flatButtonAttrs;
            int[] primaryButtonAttrs = new int[1];
            primaryButtonAttrs[0] = 2130969136;
            PrimaryButton = primaryButtonAttrs;
            int[] secondaryButtonAttrs = new int[1];
            secondaryButtonAttrs[0] = 2130969136;
            SecondaryButton = secondaryButtonAttrs;
        }
    }
}
