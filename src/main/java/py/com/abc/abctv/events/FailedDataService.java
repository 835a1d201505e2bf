package py.com.abc.abctv.events;

/**
 * Posted by DataService when the front page could not be fetched.
 */
public class FailedDataService {
}
