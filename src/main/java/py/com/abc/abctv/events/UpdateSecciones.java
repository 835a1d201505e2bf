package py.com.abc.abctv.events;

/**
 * Posted by DataRepositoryImp after the sections are saved.
 */
public class UpdateSecciones {
}
