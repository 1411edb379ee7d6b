/*
 * Carries one playback request, its id and audio URL, from VoiceRecorder.playAudio to PlayTask.
 */
package com.ralvotec.service.business.messaging;

final class PlayRequest
{
  int playId;
  String url;
  final VoiceRecorder owner;

  PlayRequest(VoiceRecorder paramVoiceRecorder)
  {
    this.owner = paramVoiceRecorder;
  }
}
