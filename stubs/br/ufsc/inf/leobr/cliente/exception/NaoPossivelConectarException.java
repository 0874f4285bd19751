/*
 * Stand-in for the NetGames client library (no registry serves it): the server can't be reached.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoPossivelConectarException extends Exception {
}
