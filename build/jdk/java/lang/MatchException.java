/*
 * Stand-in for Java 21's java.lang.MatchException on the Java 17 that runs the tests: the Places
 * SDK that checkout's address autocomplete starts is compiled with throws of it, which the JVM
 * resolves when it verifies those classes. build/prepare.sh compiles it into <build>/jdkpatch and
 * the tests' JVM patches it into java.base (surefire's argLine in pom.xml).
 */
package java.lang;

public class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
