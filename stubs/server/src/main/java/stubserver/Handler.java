package stubserver;

/** Answers one backend file (e.g. app/login.php); registered by path in StubServer.ROUTES. */
public interface Handler {
    Reply handle(Request req, State state) throws Exception;
}
