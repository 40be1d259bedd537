/*
 * Adapts a tree of TestNode objects to the JUnit 4 runner API. getDescription builds a Description
 * tree from the current delegate through describeNode. run registers a DescriptionNotifier on a
 * fresh TestResult, so that started, failed and finished events reach the RunNotifier, then runs
 * the delegate. filter may replace the delegate with a narrower suite, so it must be called before
 * run or getDescription for them to see its effect.
 */
package unnamed;

import java.lang.annotation.Annotation;

import junit.framework.AssertionFailedError;

import org.junit.runner.Description;
import org.junit.runner.manipulation.NoTestsRemainException;
import org.junit.runner.notification.Failure;

public class TestClassRunner extends BaseRunner implements Filterable,
        Sortable {
    /**
     * Volatile because filter may swap in a new suite; every read goes through getDelegate, so the
     * latest node is used.
     */
    private volatile TestNode delegate;

    /**
     * For a count of 0 the first-test part is the empty string, which avoids calling testAt(0) on
     * an empty suite; otherwise the first test is formatted and combined with the count.
     */
    private static String suiteName(final TestSuite suite) {
        final int count = suite.countTests();
        final String first = (count == 0) ? "" : String.format(
                StringTable.get(""), suite.testAt(0));

        return String.format(StringTable.get(""), count, first);
    }

    /**
     * getMethod finds only a public no-argument method with the test's name on its runtime class;
     * if none exists or access is refused, an empty annotation array lets description building go
     * on instead of failing.
     */
    private static Annotation[] testAnnotations(final TestMethod method) {
        try {
            return method.getClass()
                    .getMethod(method.getMethodName())
                    .getDeclaredAnnotations();
        } catch (SecurityException e) {
            return new Annotation[0];
        } catch (NoSuchMethodException e) {
            return new Annotation[0];
        }
    }

    /**
     * asSubclass throws ClassCastException when cls is not a TestMethod subclass, so construction
     * fails early for any other class.
     */
    public TestClassRunner(final Class<?> cls) {
        this(new TestSuite(cls.asSubclass(TestMethod.class)));
    }

    private TestNode getDelegate() {
        return delegate;
    }

    /**
     * Branch order decides the result: a node that is both a TestMethod and a DescriptionProvider
     * is described as a method, and decorators are unwrapped to describe the test they hold.
     * Anything unrecognised becomes an empty suite named after its class.
     */
    private static Description describeNode(final TestNode node) {
        if (node instanceof TestMethod) {
            final TestMethod methodNode = (TestMethod) node;

            return Description.createTestDescription(methodNode.getClass(),
                    methodNode.getMethodName(), testAnnotations(methodNode));
        } else if (node instanceof TestSuite) {
            final TestSuite suiteNode = (TestSuite) node;
            // A suite without a name gets a label built from its count and first test.
            final Description result = Description
                    .createSuiteDescription((suiteNode.getName() == null) ? suiteName(suiteNode)
                            : suiteNode.getName());

            final int until = suiteNode.size();

            for (int c = 0; c < until; c += 1)
                result.addChild(describeNode(suiteNode.testAt(c)));

            return result;
        } else if (node instanceof DescriptionProvider) {
            return ((DescriptionProvider) node).getDescription();
        } else if (node instanceof TestDecorator) {
            return describeNode(((TestDecorator) node).getTest());
        } else {
            return Description.createSuiteDescription(node.getClass());
        }
    }

    public TestClassRunner(final TestNode node) {
        setDelegate(node);
    }

    private void setDelegate(final TestNode node) {
        this.delegate = node;
    }

    @Override
    public void run(final RunNotifier notifier) {
        final TestResult result = new TestResult();

        result.addListener(createListener(notifier));

        getDelegate().run(result);
    }

    @Override
    public void sort(final Sorter sorter) {
        if (getDelegate() instanceof Sortable)
            ((Sortable) getDelegate()).sort(sorter);
    }

    @Override
    public void filter(final Filter filter) throws NoTestsRemainException {
        // A Filterable delegate filters itself and a plain TestSuite is rebuilt; any other
        // delegate is left unchanged and no exception is thrown.
        if (getDelegate() instanceof Filterable)
            ((Filterable) getDelegate()).filter(filter);
        else if (getDelegate() instanceof TestSuite) {
            final TestSuite sourceSuite = ((TestSuite) getDelegate());
            final TestSuite result = new TestSuite(sourceSuite.getName());

            final int until = sourceSuite.size();

            // Only direct children are checked against the filter, each by the description of its
            // whole subtree; a kept child is added as it is, without filtering inside it.
            for (int c = 0; c < until; c += 1) {
                final TestNode current = sourceSuite.testAt(c);

                if (filter.shouldRun(describeNode(current)))
                    result.addTest(current);
            }

            // The delegate is replaced before the empty check, so after NoTestsRemainException the
            // runner still holds the empty suite.
            setDelegate(result);

            if (result.size() == 0)
                throw new NoTestsRemainException();
        }
    }

    public ResultListener createListener(final RunNotifier notifier) {
        return new DescriptionNotifier(notifier);
    }

    public static final class DescriptionNotifier implements ResultListener {
        private final RunNotifier notifier;

        private DescriptionNotifier(final RunNotifier notifier) {
            this.notifier = notifier;
        }

        private Description describe(final TestNode node) {
            if (node instanceof DescriptionProvider)
                return ((DescriptionProvider) node).getDescription();
            else
                return Description.createTestDescription(classOf(node),
                        nameOf(node));
        }

        @SuppressWarnings("unchecked")
        private Class<? extends TestNode> classOf(final TestNode node) {
            return (Class<? extends TestNode>) node.getClass();
        }

        private String nameOf(final TestNode node) {
            if (node instanceof TestMethod) {
                return ((TestMethod) node).getMethodName();
            } else {
                return node.toString();
            }
        }

        @Override
        public void testFailure(final TestNode node, final Throwable cause) {
            final Failure failure = new Failure(describe(node), cause);

            notifier.fireTestFailure(failure);
        }

        /**
         * Assumption failures are reported through fireTestFailure, the same as ordinary failures.
         */
        @Override
        public void assumptionFailure(final TestNode node,
                final AssertionFailedError cause) {
            testFailure(node, cause);
        }

        @Override
        public void testStarted(final TestNode node) {
            notifier.fireTestStarted(describe(node));
        }

        @Override
        public void testFinished(final TestNode node) {
            notifier.fireTestFinished(describe(node));
        }

    }

    @Override
    public Description getDescription() {
        return describeNode(getDelegate());
    }

}
