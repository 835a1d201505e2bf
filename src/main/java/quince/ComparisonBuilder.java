/*
 * Builds one ordering result from a chain of compare calls, like a lexicographic compare over
 * several fields. Each call feeds into the single comparison field: the first pair that differs
 * fixes the result, and later pairs are skipped. Null sorts before non-null, and primitive and
 * object arrays are ordered first by length and then element by element. Other values use their
 * natural Comparable order. Read the outcome with getComparison after the last compare.
 */
package quince;

import java.util.Comparator;

/**
 * Each instance carries mutable state that stops changing once non-zero, so a fresh builder is
 * needed for every pair of objects compared.
 */
public final class ComparisonBuilder {

    /**
     * Zero while every pair so far is equal; once non-zero it is never changed again.
     */
    private int comparison;

    public ComparisonBuilder() {
        this.comparison = 0;
    }
    /**
     * Passes no comparator, so non-array values are ordered by their own compareTo. Example: new
     * ComparisonBuilder().compare(1, 1).compare("b", "a").getComparison() is positive, since the
     * equal integers leave zero and the strings then decide.
     */
    public final ComparisonBuilder compare(Object lhs, Object rhs) {
        return compareWith(lhs, rhs, null);
    }

    // Does nothing once a non-zero result is recorded; arrays are compared by length, then element by element.
    private ComparisonBuilder compareWith(Object lhs, Object rhs, Comparator<?> comparator) {

        // Once an earlier pair has decided the order, later pairs are ignored, keeping the first
        // difference as the result.
        if (comparison != 0)
            return this;
        // The same reference, including both values being null, counts as equal and leaves the
        // result at zero.
        if (lhs == rhs)
            return this;
        // A null on the left sorts first, so compare(null, 5) records -1 and compare(5, null)
        // records 1.
        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        // The branch is chosen by the left value's runtime array type. The right value is cast to
        // that same type, so a right operand of another type throws ClassCastException.
        if (lhs.getClass().isArray()) {

            if(lhs instanceof long[]){

                long[] lhsArray = ((long[]) lhs);
                long[] rhsArray = ((long[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        // Arrays of different length are ordered by length alone, before any
                        // element is read: {9} against {1, 2, 3} gives -1.
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        // Scans in index order and stops at the first unequal pair. {1, 5, 2}
                        // against {1, 7, 0} gives -1 at index 1, and equal arrays leave zero.
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            long lhsItem = lhsArray[i];
                            long rhsItem = rhsArray[i];
                            if(comparison == 0){
                                comparison = lhsItem < rhsItem ? -1 : lhsItem > rhsItem ? 1 : 0;
                            }
                        }
                    }
                }
            } else if(lhs instanceof int[]){

                int[] lhsArray = ((int[]) lhs);
                int[] rhsArray = ((int[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            int lhsItem = lhsArray[i];
                            int rhsItem = rhsArray[i];
                            if(comparison == 0){
                                comparison = lhsItem < rhsItem ? -1 : lhsItem > rhsItem ? 1 : 0;
                            }
                        }
                    }
                }
            } else if(lhs instanceof short[]){

                short[] lhsArray = ((short[]) lhs);
                short[] rhsArray = ((short[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            short lhsItem = lhsArray[i];
                            short rhsItem = rhsArray[i];
                            if(comparison == 0){
                                comparison = lhsItem < rhsItem ? -1 : lhsItem > rhsItem ? 1 : 0;
                            }
                        }
                    }
                }
            } else if(lhs instanceof char[]){

                char[] lhsArray = ((char[]) lhs);
                char[] rhsArray = ((char[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            char lhsItem = lhsArray[i];
                            char rhsItem = rhsArray[i];
                            if(comparison == 0){
                                // Chars compare by their unsigned UTF-16 code unit values, so 'Z'
                                // (90) sorts before 'a' (97).
                                comparison = lhsItem < rhsItem ? -1 : lhsItem > rhsItem ? 1 : 0;
                            }
                        }
                    }
                }
            } else if(lhs instanceof byte[]){

                byte[] lhsArray = ((byte[]) lhs);
                byte[] rhsArray = ((byte[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            byte lhsItem = lhsArray[i];
                            byte rhsItem = rhsArray[i];
                            if(comparison == 0){
                                // Bytes compare as signed values, so (byte) 0x80, which is -128,
                                // sorts before 0.
                                comparison = lhsItem < rhsItem ? -1 : lhsItem > rhsItem ? 1 : 0;
                            }
                        }
                    }
                }
            } else if(lhs instanceof double[]){

                double[] lhsArray = ((double[]) lhs);
                double[] rhsArray = ((double[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            double lhsItem = lhsArray[i];
                            double rhsItem = rhsArray[i];
                            if(comparison == 0){
                                // Unlike the < operator, Double.compare orders NaN above every
                                // other value and -0.0 below 0.0, so arrays holding them still get
                                // a consistent result.
                                comparison = Double.compare(lhsItem, rhsItem);
                            }
                        }
                    }
                }
            } else if(lhs instanceof float[]){

                float[] lhsArray = ((float[]) lhs);
                float[] rhsArray = ((float[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            float lhsItem = lhsArray[i];
                            float rhsItem = rhsArray[i];
                            if(comparison == 0){
                                // Float.compare applies the same NaN and signed-zero ordering to
                                // float elements.
                                comparison = Float.compare(lhsItem, rhsItem);
                            }
                        }
                    }
                }
            } else if(lhs instanceof boolean[]){

                boolean[] lhsArray = ((boolean[]) lhs);
                boolean[] rhsArray = ((boolean[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            boolean lhsItem = lhsArray[i];
                            boolean rhsItem = rhsArray[i];
                            // false sorts before true; equal booleans leave the result at zero so
                            // the scan continues.
                            if(comparison == 0 && lhsItem != rhsItem){
                                comparison = !lhsItem ? -1 : 1;
                            }
                        }
                    }
                }
            } else {

                // Any other array type, including String[] and nested arrays such as int[][], is
                // treated as Object[].
                Object[] lhsArray = ((Object[]) lhs);
                Object[] rhsArray = ((Object[]) rhs);
                if (comparison == 0 && lhsArray != rhsArray) {
                    if (lhsArray == null){
                        comparison = -1;
                    }
                    else if (rhsArray == null){
                        comparison = 1;
                    }
                    else if (lhsArray.length != rhsArray.length){
                        comparison = lhsArray.length < rhsArray.length ? -1 : 1;
                    }
                    else {
                        for (int i = 0; i < lhsArray.length && comparison == 0; i++) {
                            Object lhsItem = lhsArray[i];
                            Object rhsItem = rhsArray[i];
                            // Each element pair goes through the whole method again, so nested
                            // arrays, nulls and Comparable elements all follow the same rules. The
                            // recursive call writes the shared field, and the loop condition then
                            // reads it to stop at the first difference.
                            compareWith(lhsItem, rhsItem, comparator);
                        }
                    }
                }
            }
        } else if(comparator == null) {
            // Non-array values must be Comparable with each other, or a ClassCastException is
            // thrown. The compareTo result is stored unchanged, so compare("a", "c") leaves -2
            // rather than -1.
            comparison = ((Comparable) lhs).compareTo(rhs);
        } else {
            // A supplied comparator replaces natural ordering, and its result is likewise stored
            // unchanged.
            comparison = ((Comparator) comparator).compare(lhs, rhs);
        }

        return this;
    }

    /**
     * Negative, zero or positive, and not necessarily -1 or 1, because compareTo and comparator
     * results are kept as returned.
     */
    public final int getComparison() {
        return comparison;
    }
}
