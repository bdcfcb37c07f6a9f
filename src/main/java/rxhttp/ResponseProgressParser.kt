/*
 * Binds ResponseParser to Any and adds no behaviour of its own.
 */
package rxhttp

import com.jalronex.library.network.parser.ResponseParser

class ResponseProgressParser : ResponseParser<Any>()
