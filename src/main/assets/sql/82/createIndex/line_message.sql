CREATE INDEX IF NOT EXISTS `index_LineMessage_readFlag_chatId` ON `LineMessage` (`readFlag`, `chatId`)
